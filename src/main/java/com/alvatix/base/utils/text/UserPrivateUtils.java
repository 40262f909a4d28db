/*
 * Builds the agreement line in two halves that share only the Builder's values. A Builder collects
 * the tick image, the text, the substrings that become links, their colours and one listener;
 * build hands everything to the private constructor, which does all the wiring at once. The tick
 * state lives only in userPrivate, and isUserPrivate reads it. Each link is a LinkSpan that passes
 * the tap to the listener together with that substring's index in the array.
 */
package com.alvatix.base.utils.text;

import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvatix.tangsw.R;

/**
 * The "I agree to the user agreement and privacy statement" line: a tick image that toggles on
 * tap, and a text whose agreement names are links.
 */
public class UserPrivateUtils {

    private final ImageView ivTick;
    /**
     * Flipped on every tap of the tick; showTick must follow each change so the image keeps
     * matching this value.
     */
    private boolean userPrivate;

    private UserPrivateUtils(Builder builder) {
        ivTick = builder.ivTick;
        userPrivate = builder.userPrivate;
        // Runs before any tap can happen, so the first image already shows the state taken from
        // the Builder.
        showTick();
        ivTick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPrivate = !userPrivate;
                showTick();
            }
        });

        TextView tvText = builder.tvText;
        SpannableString span = new SpannableString(builder.text);
        if (builder.clickTexts != null) {
            // The loop index, not a counter of matches, becomes the link's position. With
            // clickTexts {"A", "B"}, a tap on B always reports 1, even when "A" is not found and
            // gets no span.
            for (int i = 0; i < builder.clickTexts.length; i++) {
                String clickText = builder.clickTexts[i];
                // Only the first occurrence is linked. A null element would make indexOf throw a
                // NullPointerException, so every element must be non-null.
                int start = builder.text.indexOf(clickText);
                if (start >= 0) {
                    span.setSpan(new LinkSpan(builder, i, clickText), start, start + clickText.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        tvText.setText(span);
        // This colour fills a link while it is pressed. Left unset in the Builder it is 0, which
        // is a fully transparent colour.
        tvText.setHighlightColor(builder.clickTextHighlightColor);
        // ClickableSpan taps reach onClick only through this movement method; without it the links
        // would be styled but never respond.
        tvText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Whether the user has ticked the agreement.
     */
    public boolean isUserPrivate() {
        return userPrivate;
    }

    private void showTick() {
        ivTick.setImageResource(userPrivate ? R.mipmap.icon_select2_3x : R.mipmap.icon_select_3x);
    }

    /**
     * Colour and listener are copied from the Builder when the span is built, so changing the
     * Builder afterwards has no effect on spans that already exist.
     */
    private static class LinkSpan extends ClickableSpan {
        private final int color;
        private final int position;
        private final String clickText;
        private final OnClickAbleListener listener;

        LinkSpan(Builder builder, int position, String clickText) {
            this.color = builder.clickTextColor;
            this.listener = builder.listener;
            this.position = position;
            this.clickText = clickText;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (listener != null) {
                listener.onClick(position, clickText, widget);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(color);
            ds.setUnderlineText(false);
        }
    }

    public interface OnClickAbleListener {
        /**
         * position is the index of clickText in the array given to clickTextArray.
         */
        void onClick(int position, String clickText, View view);
    }

    public static class Builder {
        private final ImageView ivTick;
        private final TextView tvText;
        private String text = "";
        private boolean userPrivate;
        private String[] clickTexts;
        private int clickTextColor;
        private int clickTextHighlightColor;
        private OnClickAbleListener listener;

        public Builder(ImageView ivTick, TextView tvText) {
            this.ivTick = ivTick;
            this.tvText = tvText;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        /**
         * Whether the agreement starts ticked.
         */
        public Builder isUserPrivate(boolean userPrivate) {
            this.userPrivate = userPrivate;
            return this;
        }

        /**
         * The parts of text that become links.
         */
        public Builder clickTextArray(String[] clickTexts) {
            this.clickTexts = clickTexts;
            return this;
        }

        public Builder clickTextColor(int color) {
            this.clickTextColor = color;
            return this;
        }

        public Builder clickTextHighlightColor(int color) {
            this.clickTextHighlightColor = color;
            return this;
        }

        public Builder onClickableListener(OnClickAbleListener listener) {
            this.listener = listener;
            return this;
        }

        public UserPrivateUtils build() {
            return new UserPrivateUtils(this);
        }
    }
}
