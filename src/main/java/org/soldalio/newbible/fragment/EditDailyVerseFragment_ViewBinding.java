/*
 * Binds the recycler view and save button of EditDailyVerseFragment from the inflated layout by
 * id.
 */
package org.soldalio.newbible.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class EditDailyVerseFragment_ViewBinding implements Unbinder {
  public EditDailyVerseFragment_ViewBinding(EditDailyVerseFragment target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.saveButton, "field 'saveButton'", FloatingActionButton.class);
  }

  /**
   * Nothing is cleared here, so the bound fields keep their views after unbind.
   */
  @Override
  public void unbind() {
  }
}
