/*
 * Assigns the background view and the subChapterTextView of a ContentTextViewHolder from its row
 * view. Each lookup throws with the field's name when the id is missing or the view type is wrong.
 */
package org.soldalio.newbible.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class ContentTextViewHolder_ViewBinding implements Unbinder {
  public ContentTextViewHolder_ViewBinding(ContentTextViewHolder target, View source) {
    target.backgroundView = Utils.findRequiredView(source, R.id.backgroundView, "field 'backgroundView'");
    target.subChapterTextView = Utils.findRequiredViewAsType(source, R.id.subChapterTextView, "field 'subChapterTextView'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
