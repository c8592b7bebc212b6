package leo.work.support;

import com.alronor.csewallet.R;

/**
 * The resources the leo widgets and dialogs use, taken from the app's generated R.
 */
public final class AppResources {

    public static final class Style {
        public static final int Theme_Light_DialogFalse = R.style.Theme_Light_DialogFalse;
    }

    public static final class Color {
        public static final int transp = R.color.transp;
    }

    public static final class Styleable {
        public static final int[] mLinearLayout_BiLi = R.styleable.mLinearLayout_BiLi;
        public static final int mLinearLayout_BiLi_Width_X = R.styleable.mLinearLayout_BiLi_Width_X;
        public static final int mLinearLayout_BiLi_Height_Y = R.styleable.mLinearLayout_BiLi_Height_Y;
        public static final int[] CircleImageView = R.styleable.CircleImageView;
        public static final int CircleImageView_border_width = R.styleable.CircleImageView_border_width;
        public static final int CircleImageView_border_color = R.styleable.CircleImageView_border_color;
    }
}
