/*
 * Binds FolderDividerViewHolder's divider field to the divider view in its row view, and throws
 * with the field name when the id is absent.
 */
package org.soldalio.newbible.adapter.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class FolderDividerViewHolder_ViewBinding implements Unbinder {
  public FolderDividerViewHolder_ViewBinding(FolderDividerViewHolder target, View source) {
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
  }
}
