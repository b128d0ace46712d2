/*
 * Binds the background view of a DailyReadingBaseViewHolder from its row view, and throws with the
 * field name if the id is not found.
 */
package org.soldalio.newbible.adapter.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class DailyReadingBaseViewHolder_ViewBinding implements Unbinder {
  public DailyReadingBaseViewHolder_ViewBinding(DailyReadingBaseViewHolder target, View source) {
    target.backgroundView = Utils.findRequiredView(source, R.id.backgroundView, "field 'backgroundView'");
  }

  @Override
  public void unbind() {
  }
}
