/*
 * Builds the custom title bar once, in the constructor, and keeps its views for the screen to fill
 * in and wire up. When there is no action bar or home is disabled, every view getter returns null,
 * so callers must check before use.
 */
package com.alronor.csewallet.actionbar;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alronor.csewallet.R;

/**
 * The title bar of a screen: the support action bar showing the custom bar layout, with the back
 * glyph on the left, the title, and a text and an image button on each side. A screen that has
 * no home (its own bar or none) gets no bar.
 */
public class ActionBarHelper {

    /**
     * What a screen tells the helper and gives its subclasses: whether it has the bar, and the
     * bar's views.
     */
    public interface ActionBarProvider {
        /**
         * False makes the helper hide the bar and create none of its views.
         */
        boolean isHomeEnabled();

        /**
         * False keeps the title's space in the bar but makes it invisible.
         */
        boolean isTitleEnabled();

        ImageButton getRightImageButtonView();

        ImageButton getLeftImageButtonView();

        /** The back glyph on the left. */
        TextView getBackTextButton();

        TextView getRightTextButton();

        /** The screen's title. */
        TextView getTitleTextView();
    }

    private ActionBar actionBar;
    private TextView backButton;
    private TextView titleView;
    private TextView rightButton;
    private ImageButton leftImageButton;
    private ImageButton rightImageButton;

    public ActionBarHelper(AppCompatActivity activity, ActionBar actionBar, boolean homeEnabled, boolean titleEnabled) {
        this.actionBar = actionBar;
        // With no action bar, getActionBar also returns null and nothing is inflated.
        if (actionBar == null) {
            return;
        }
        if (!homeEnabled) {
            // The bar is hidden, not removed, and the view fields stay null.
            actionBar.hide();
            return;
        }
        // Inflating with no parent drops the root's XML layout params, so setCustomView below
        // gives explicit MATCH_PARENT params to fill the bar.
        View bar = LayoutInflater.from(activity).inflate(R.layout.layout_actionbar, null);
        backButton = (TextView) bar.findViewById(R.id.titleLeftbtn);
        titleView = (TextView) bar.findViewById(R.id.titleTxt);
        rightButton = (TextView) bar.findViewById(R.id.titleRightBtn);
        leftImageButton = (ImageButton) bar.findViewById(R.id.titleLeftImgBtn);
        rightImageButton = (ImageButton) bar.findViewById(R.id.titleRightImgBtn);
        // INVISIBLE rather than GONE keeps the title's width, so the side buttons stay where they
        // are.
        titleView.setVisibility(titleEnabled ? View.VISIBLE : View.INVISIBLE);
        // The default home icon and title are turned off so that only the custom view shows.
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(bar, new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public ActionBar getActionBar() {
        return actionBar;
    }

    public TextView getBackButton() {
        return backButton;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getRightButton() {
        return rightButton;
    }

    public ImageButton getLeftImageButton() {
        return leftImageButton;
    }

    public ImageButton getRightImageButton() {
        return rightImageButton;
    }
}
