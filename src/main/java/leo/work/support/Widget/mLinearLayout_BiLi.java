/*
 * A LinearLayout whose height follows its width through a fixed width-to-height ratio. The ratio
 * is set once in a constructor, from the theme when built in code or from the XML attributes when
 * inflated. onMeasure uses it only when the width is exact, and otherwise measures like a plain
 * LinearLayout.
 */
package leo.work.support.Widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.alronor.csewallet.R;

public class mLinearLayout_BiLi extends LinearLayout {

	// width / height, read from the Width_X and Height_Y attributes
	private float aspectRatio = 2.0f;

	public mLinearLayout_BiLi(Context context) {
		super(context);
		TypedArray typedArray = context.obtainStyledAttributes(R.styleable.mLinearLayout_BiLi);
		// The ratio is only taken from the theme when both attributes are set; otherwise the
		// default ratio is kept.
		if (typedArray.hasValue(R.styleable.mLinearLayout_BiLi_Width_X)
				&& typedArray.hasValue(R.styleable.mLinearLayout_BiLi_Height_Y))
			aspectRatio = typedArray.getFloat(R.styleable.mLinearLayout_BiLi_Width_X, 0.0F)
					/ typedArray.getFloat(R.styleable.mLinearLayout_BiLi_Height_Y, 0.0F);
	}

	/**
	 * Used when inflating from XML. Both attributes are read with a 0 fallback, so the 2.0 default
	 * is always replaced here, and a missing attribute becomes a 0 operand in the division.
	 */
	public mLinearLayout_BiLi(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.mLinearLayout_BiLi);
		aspectRatio = typedArray.getFloat(R.styleable.mLinearLayout_BiLi_Width_X, 0.0F)
				/ typedArray.getFloat(R.styleable.mLinearLayout_BiLi_Height_Y, 0.0F);
		// Returns the TypedArray to the framework's pool; it must not be read after this.
		typedArray.recycle();
	}

	/**
	 * defStyleAttr reaches only the superclass: the attribute lookup below uses the two-argument
	 * call, so a default style cannot supply Width_X or Height_Y.
	 */
	public mLinearLayout_BiLi(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.mLinearLayout_BiLi);
		aspectRatio = typedArray.getFloat(R.styleable.mLinearLayout_BiLi_Width_X, 0.0F)
				/ typedArray.getFloat(R.styleable.mLinearLayout_BiLi_Height_Y, 0.0F);
		typedArray.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// with an exact width, the height is derived from the aspect ratio
		if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
			int width = MeasureSpec.getSize(widthMeasureSpec);
			int contentWidth = width - this.getPaddingLeft() - this.getPaddingRight();
			// Adding 0.5 before the cast rounds to the nearest pixel: width 400 exact with 10
			// padding on each side gives content 380; at ratio 2.0 that is 190.5 truncated to 190,
			// and the measured height is 190 + 20 = 210.
			int contentHeight = (int) ((float) contentWidth / aspectRatio + 0.5F);
			int measuredHeight = contentHeight + this.getPaddingBottom() + this.getPaddingTop();
			int childWidthSpec = MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY);
			// heightMeasureSpec is ignored on this path, and LinearLayout's own weight and
			// orientation measuring is bypassed; measureChildren passes these specs to each
			// non-GONE child.
			this.measureChildren(childWidthSpec, MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY));
			this.setMeasuredDimension(width, measuredHeight);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}

	}
}
