/*
 * Static UI helpers that convert between dp/sp and pixels, scale sizes to the screen, and size
 * views for voice and image messages. Every conversion reads display metrics from a context stored
 * once by init, so init must run before any other call. The voice and image sizing methods call
 * dp2px, so they depend on init as well.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.graphics.PointF;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

public class UiUtils {
	/**
	 * Holds the application context rather than the caller's context, and is set only by the first
	 * init call.
	 */
	private static Context sContext;

	public static void init(Context context) {
		// Later calls are ignored, so the first context passed wins.
		if (sContext == null) {
			sContext = context.getApplicationContext();
		}
	}


	public static int dp2px(int dpVal) {
		if (sContext != null) {
			// Adding 0.5 before the int cast rounds positive results to the nearest pixel; e.g.
			// 10dp at density 2.75 is 27.5+0.5=28px.
			return (int) (dpVal * sContext.getResources().getDisplayMetrics().density + 0.5f);
		} else {
			throw new RuntimeException("must be inited");
		}
	}

	public static int sp2px(float spVal) {
		if (sContext != null) {
			return (int) (spVal * sContext.getResources().getDisplayMetrics().scaledDensity + 0.5f);
		} else {
			throw new RuntimeException("must be inited");
		}
	}

	public static int px2dp(int pxVal) {
		if (sContext != null) {
			return (int) (pxVal / sContext.getResources().getDisplayMetrics().density + 0.5f);
		} else {
			throw new RuntimeException("must be inited");
		}
	}

	public static int px2sp(float pxVal) {
		if (sContext != null) {
			return (int) (pxVal / sContext.getResources().getDisplayMetrics().scaledDensity + 0.5f);
		} else {
			throw new RuntimeException("must be inited");
		}
	}

	/**
	 * Float overload of the int px2dp above; it uses the same density and the same rounding.
	 */
	public static int px2dp(float pxVal) {
		if (sContext != null) {
			return (int) (pxVal / sContext.getResources().getDisplayMetrics().density + 0.5f);
		} else {
			throw new RuntimeException("must be inited");
		}
	}


	/**
	 * Set TextView with Highlight color
	 *
	 * @param kFullText
	 * @param iStart
	 * @param ikeyText
	 * @param color
	 * @return
	 */
	public static CharSequence showTextWithColor(TextView textView, String kFullText, int iStart, String ikeyText, int color) {
		SpannableString coloredText = new SpannableString(kFullText);
		ForegroundColorSpan span = new ForegroundColorSpan(color);
		// Colours the characters from iStart for ikeyText's length; the range must fit inside
		// kFullText.
		coloredText.setSpan(span, iStart, iStart + ikeyText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		textView.setText(coloredText);
		return coloredText;
	}

	public static float getDistanceBetween2Points(PointF point1, PointF point2) {
		// Euclidean distance: the square root of the summed squared x and y differences.
		return (float) Math.sqrt(Math.pow(point1.y - point2.y, 2) + Math.pow(point1.x - point2.x, 2));
	}


	/**
	 * 容错性加载富文本
	 *
	 * @param webView
	 * @param htmlStr
	 */
	public static void webViewLoadHtml(WebView webView, String htmlStr) {
		// Loads the HTML string directly with no base URL, as UTF-8 text/html.
		webView.loadDataWithBaseURL(null, htmlStr, "text/html", "UTF-8", null);
	}


	public static int getSreenHeight() {
		return sContext.getResources().getDisplayMetrics().heightPixels;
	}


	public static int getScreenWidth() {
		return sContext.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * Reference design size, in dp, used to scale layout values proportionally to the real screen.
	 */
	public static final int STANDARD_WIDTH = 375;
	public static final int STANDARD_HEIGHT = 667;

	/**
	 * 返回真实宽 做适配
	 */
	public static float getShiPeiWidth(int oldWidth) {
		// Scales by the screen-to-reference ratio; e.g. 100 on a 1080px-wide screen gives
		// 100/375*1080=288.
		return oldWidth * 1.0f / STANDARD_WIDTH * getScreenWidth();
	}

	public static float getShiPeiHeight(int oldHeight) {
		return oldHeight * 1.0f / STANDARD_HEIGHT * getSreenHeight();
	}


	/**
	 * 设置自定义消息语音时长展示
	 *
	 * @param time
	 * @param voice_area
	 * @param voice_leng
	 */
	public static void setVoiceImgWidth(int time, View voice_area, TextView voice_leng) {

		// Duration label, e.g. 15 shows as 15".
		voice_leng.setText(time + "\"");
		// 设置语音长度区域宽度
		if (time > 0 && time <= 10) {

			// Durations of 1 to 10 share a fixed 30dp left padding.
			int width = 30;  //单位是dp
			int pl = dp2px(width);
			int pr = dp2px(10);
			int pt = 0;
			int pb = 0;
			voice_area.setPadding(pl, pt, pr, pb);
		} else if (time > 10 && time <= 20) {
			// Left padding grows 3dp per unit, e.g. 15 gives 45dp; the 21–30 branch applies the
			// same formula.
			int width = time * 3;
			int pl = dp2px(width);
			int pr = dp2px(10);
			int pt = 0;
			int pb = 0;
			voice_area.setPadding(pl, pt, pr, pb);

		} else if (time > 20 && time <= 30) {
			int width = time * 3;
			int pl = dp2px(width);
			int pr = dp2px(10);
			int pt = 0;
			int pb = 0;
			voice_area.setPadding(pl, pt, pr, pb);
		} else {
			// Durations over 30, and zero or negative ones, fall here with a 106dp padding.
			int width = 106;
			int pl = dp2px(width);
			int pr = dp2px(10);
			int pt = 0;
			int pb = 0;
			voice_area.setPadding(pl, pt, pr, pb);
		}
	}


	/**
	 * 按比例缩放图片显示尺寸
	 *
	 * @param width
	 * @param height
	 * @param imageView
	 */
	public static void anewImageview(int width, int height, ImageView imageView, int maxSize) {
		// Tall images, or any taller than 1028, get a fixed 200dp height and skip the maxSize
		// scaling below.
		if (height > 1028 || height > width) {
			ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
			// Narrow tall images get a 100dp width and are center-cropped; wider ones keep their
			// own width.
			if (width < 100) {
				layoutParams.width = UiUtils.dp2px(100);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			} else {
				layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
			}
			int mHeight = 200;
			layoutParams.height = UiUtils.dp2px(mHeight);
			imageView.setLayoutParams(layoutParams);
			return;
		}


		ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
		// Images below maxSize in both dimensions keep their size, treated as dp.
		if (width < maxSize && height < maxSize) {
			//小于规定的最大尺寸
			layoutParams.width = UiUtils.dp2px(width);
			layoutParams.height = UiUtils.dp2px(height);
		} else {
			//其它情况
			if (height < width) {
				// 宽图
				double coeff = maxSize / (float) width;
				// Caps the factor at 1 so an image is never enlarged; e.g. 300x200 with maxSize
				// 200 gives 200/300≈0.67, so 200dp by 133dp.
				double scaleImg = coeff > 1 ? 1 : coeff;
				layoutParams.width = UiUtils.dp2px(maxSize);
				layoutParams.height = UiUtils.dp2px((int) (height * scaleImg));

			} else if (width < height) {
				// 长图
				double coeff = maxSize / (float) height;
				// Same capping for portrait images, though the early return above has already
				// handled every image taller than wide.
				double scaleImg = coeff > 1 ? 1 : coeff;
				layoutParams.width = UiUtils.dp2px((int) (width * scaleImg));
				layoutParams.height = UiUtils.dp2px(maxSize);
			} else if (height == width) {
				layoutParams.width = UiUtils.dp2px(maxSize);
				layoutParams.height = UiUtils.dp2px(maxSize);
			}
		}
		// Layout params are reassigned so the new size takes effect.
		imageView.setLayoutParams(layoutParams);
	}
}
