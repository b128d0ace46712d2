/*
 * Feedback screen with three clickable rows: rate the app on the market page, share it through a
 * dialog, and e-mail the feedback address with a preset subject. It also has an underlined
 * privacy-policy link. Click streams come from RxView and are registered with addDisposable, so
 * the fragment's disposable handling owns them. The five bound text views get the settings text
 * colour.
 */
package org.soldalio.newbible.fragment;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.jakewharton.rxbinding2.view.RxView;

import org.soldalio.newbible.dialog.ShareAppDialog;
import org.soldalio.newbible.util.AppUtil;
import org.soldalio.newbible.util.EmailUtils;
import org.soldalio.newbible.util.SettingsTextStyleUtil;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class FeedbackFragment extends BaseFragment {

    @BindView(R.id.rateAppView)
    View rateAppView;

    @BindView(R.id.shareView)
    View shareView;

    @BindView(R.id.contactView)
    View contactView;

    @BindView(R.id.privacyPolicyTextView)
    TextView privacyPolicyTextView;

    @BindViews(
            {R.id.titleTextView, R.id.messageTextView, R.id.rateAppTextView, R.id.shareTextView, R.id.contactTextView})
    TextView[] textViews;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_feedback;
    }

    @Override
    protected void initActions() {
        mToolbar.setTitle(R.string.feedback_title);
        // Each subscription handles every click on its row, including repeated ones.
        addDisposable(RxView.clicks(rateAppView)
                .subscribe(o -> AppUtil.openMarketPage(getLifecycleActivity())));
        addDisposable(RxView.clicks(shareView)
                .subscribe(o -> ShareAppDialog.show(getLifecycleActivity())));
        addDisposable(RxView.clicks(contactView)
                .subscribe(o -> {
                    EmailUtils.sendEmail(getLifecycleActivity(), new String[]{getResources().getString(R.string.feedback_email)}, getResources().getString(R.string.feedback_subject));
                }));
        // The string is wrapped in <u> tags and parsed as HTML to draw it underlined.
        privacyPolicyTextView.setText(Html.fromHtml("<u>" + getString(R.string.feedback_privacy_policy) + "</u>"));
        privacyPolicyTextView.setOnClickListener(view -> AppUtil.openPrivatePolicyLink(getLifecycleActivity()));
        // The array order follows the @BindViews list: title, message, rate, share, contact.
        SettingsTextStyleUtil.prepareSettingsTextViewsColor(textViews);
    }
}
