/*
 * Assigns the background view, the chapter TextView and the count TextView of a
 * FavoritesBookViewHolder from its row view. A missing id, or a view that is not a TextView for
 * either text field, stops with an exception that names the field.
 */
package org.soldalio.newbible.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class FavoritesBookViewHolder_ViewBinding implements Unbinder {
  public FavoritesBookViewHolder_ViewBinding(FavoritesBookViewHolder target, View source) {
    target.backgroundView = Utils.findRequiredView(source, R.id.backgroundView, "field 'backgroundView'");
    target.chapterTextView = Utils.findRequiredViewAsType(source, R.id.chapterTextView, "field 'chapterTextView'", TextView.class);
    target.countTextView = Utils.findRequiredViewAsType(source, R.id.countTextView, "field 'countTextView'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
