/*
 * Binds FeedbackFragment's three row views, its privacy-policy text view and five text views from
 * the inflated layout by id. findRequired* lookups are used, so a layout missing any of these ids
 * fails at bind time rather than later at use. The field name in each message string names the
 * field in that failure.
 */
package org.soldalio.newbible.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
  public FeedbackFragment_ViewBinding(FeedbackFragment target, View source) {
    target.rateAppView = Utils.findRequiredView(source, R.id.rateAppView, "field 'rateAppView'");
    target.shareView = Utils.findRequiredView(source, R.id.shareView, "field 'shareView'");
    target.contactView = Utils.findRequiredView(source, R.id.contactView, "field 'contactView'");
    target.privacyPolicyTextView = Utils.findRequiredViewAsType(source, R.id.privacyPolicyTextView, "field 'privacyPolicyTextView'", TextView.class);
    // The five views are packed into one array in the same order as the @BindViews annotation.
    target.textViews = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.messageTextView, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.rateAppTextView, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.shareTextView, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.contactTextView, "field 'textViews'", TextView.class));
  }

  /**
   * Nothing is released on unbind; the fields keep their views.
   */
  @Override
  public void unbind() {
  }
}
