/*
 * Assigns the background view and the chapter TextView of a ContentRootViewHolder from its row
 * view. Each lookup throws with the field's name when the id is missing or the view type is wrong.
 */
package org.soldalio.newbible.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class ContentRootViewHolder_ViewBinding implements Unbinder {
  public ContentRootViewHolder_ViewBinding(ContentRootViewHolder target, View source) {
    target.backgroundView = Utils.findRequiredView(source, R.id.backgroundView, "field 'backgroundView'");
    target.chapterTextView = Utils.findRequiredViewAsType(source, R.id.chapterTextView, "field 'chapterTextView'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
