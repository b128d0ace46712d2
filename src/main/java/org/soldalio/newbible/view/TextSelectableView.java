/*
 * Shows one Text with its stored marks highlighted and lets the user both select text and tap a
 * mark. markText reads the marks for the text's ID from TextSpanDBService and turns each one into
 * a clickable span with a coloured background. Selection changes go to the optional
 * SelectableListener. A tap on a mark opens a popup whose actions go to
 * TextSelectableViewListener, and a removal is followed by a fresh setModel.
 */
package org.soldalio.newbible.view;

import android.content.Context;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import org.soldalio.newbible.dao.model.Text;
import org.soldalio.newbible.dao.model.TextSpan;
import org.soldalio.newbible.service.db.DaoServiceFactory;
import org.soldalio.newbible.service.db.TextSpanDBService;
import org.soldalio.newbible.util.SettingsTextStyleUtil;

import pl.mobilebible.tagalogbibleangbiblia.R;

/** A verse in the mark dialog: select a range to mark it; tap a mark to remove it or edit its note. */
public class TextSelectableView extends AppCompatTextView {

    private Text model;
    private SelectableListener selectableListener;
    private TextSelectableViewListener textSelectableViewListener;

    public TextSelectableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Span offsets from the database count from the start of the text alone, so each one is
     * shifted by the prefix length: prefix "12 " and a mark at 3..8 give a span at 6..11.
     */
    public static SpannableString markText(Context context, String prefix, Text text) {
        SpannableString string = new SpannableString(prefix + text.getText());
        int color = ContextCompat.getColor(context, R.color.text_span_bg);
        for (TextSpan span : DaoServiceFactory.getInstance().getService(TextSpanDBService.class).readSpans(text.getId())) {
            string.setSpan(new ClickableSpan() {
                // The cast requires the text to be shown in a TextSelectableView; a click in any
                // other TextView throws ClassCastException.
                @Override
                public void onClick(@NonNull View widget) {
                    ((TextSelectableView) widget).onSpanClick(span);
                }

                // Only the background colour is set and super is not called, so marks are not
                // underlined or coloured like links.
                @Override
                public void updateDrawState(@NonNull TextPaint paint) {
                    paint.bgColor = color;
                }
            }, prefix.length() + span.getStart(), prefix.length() + span.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return string;
    }

    public void setModel(Text text) {
        model = text;
        // setTextIsSelectable installs its own movement method, so LinkMovementMethod has to be
        // set after it or taps on marks would not reach the spans.
        setTextIsSelectable(true);
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(markText(getContext(), "", text));
        SettingsTextStyleUtil.prepareSettingsTextColor(this);
    }

    public boolean isSelect() {
        return hasSelection();
    }

    /**
     * A selection can be dragged backwards, so start may exceed end, and min and max put them in
     * order; with no selection both are -1.
     */
    public int getStartPosition() {
        return Math.min(getSelectionStart(), getSelectionEnd());
    }

    public int getEndPosition() {
        return Math.max(getSelectionStart(), getSelectionEnd());
    }

    public void setSelectableListener(SelectableListener selectableListener) {
        this.selectableListener = selectableListener;
    }

    public void setTextSelectableViewListener(TextSelectableViewListener textSelectableViewListener) {
        this.textSelectableViewListener = textSelectableViewListener;
    }

    /**
     * Fires on every selection change, including a plain cursor move, after the base class has
     * updated its state.
     */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (selectableListener != null) {
            selectableListener.onSelectableChange(isSelect());
        }
    }

    private void onSpanClick(TextSpan span) {
        // Clears any text selection first, so the popup acts on the tapped mark alone.
        Selection.removeSelection((Spannable) getText());
        PopupMenu popup = new PopupMenu(getContext(), this);
        // Item ID 0 is remove and 1 is note; the click handler treats every ID other than 0 as
        // note.
        popup.getMenu().add(0, 0, 0, R.string.text_span_remove);
        popup.getMenu().add(0, 1, 0, R.string.text_span_note);
        popup.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 0) {
                // textSelectableViewListener must be set before any mark is tapped; after the
                // removal callback, setModel rebuilds the text from the marks stored in the
                // database.
                textSelectableViewListener.onRemoveSpan(span);
                setModel(model);
            } else {
                textSelectableViewListener.onNoteClick(model, span);
            }
            return true;
        });
        popup.show();
    }

    public interface SelectableListener {
        void onSelectableChange(boolean select);
    }

    public interface TextSelectableViewListener {
        void onRemoveSpan(TextSpan span);

        void onNoteClick(Text text, TextSpan span);
    }
}
