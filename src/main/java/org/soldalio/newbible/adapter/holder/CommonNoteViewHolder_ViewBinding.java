/*
 * Looks up the background view and the title and text TextViews of a CommonNoteViewHolder in its
 * row view and assigns them to its fields. A missing id or a wrong view type stops with an
 * exception that names the field.
 */
package org.soldalio.newbible.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class CommonNoteViewHolder_ViewBinding implements Unbinder {
  public CommonNoteViewHolder_ViewBinding(CommonNoteViewHolder target, View source) {
    target.commonBgView = Utils.findRequiredView(source, R.id.commonBgView, "field 'commonBgView'");
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.textTextView = Utils.findRequiredViewAsType(source, R.id.textTextView, "field 'textTextView'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
