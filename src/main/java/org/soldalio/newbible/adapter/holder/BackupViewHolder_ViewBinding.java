/*
 * Fills BackupViewHolder's five view fields by looking up each id in the row view. A lookup fails
 * with an exception that names the field when the id is missing, or, for the two text fields, when
 * the view is not a TextView.
 */
package org.soldalio.newbible.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class BackupViewHolder_ViewBinding implements Unbinder {
  public BackupViewHolder_ViewBinding(BackupViewHolder target, View source) {
    target.backgroundView = Utils.findRequiredView(source, R.id.backgroundView, "field 'backgroundView'");
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.sizeTextView = Utils.findRequiredViewAsType(source, R.id.sizeTextView, "field 'sizeTextView'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.shareView = Utils.findRequiredView(source, R.id.shareView, "field 'shareView'");
  }

  @Override
  public void unbind() {
  }
}
