/*
 * Connects each view field of ErweimaActivity to its view by id. It looks the views up from the
 * window's decor view and fails as soon as any view is missing or has the wrong type. unbind sets
 * the same fields back to null and can run only once per binding.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class ErweimaActivity_ViewBinding implements Unbinder
{
	/**
	 * Set back to null by unbind, which then uses this field to detect a second call.
	 */
	private ErweimaActivity target;

	public ErweimaActivity_ViewBinding(ErweimaActivity target)
	{
		// Uses the decor view as the search root, so any view in the window can be found, not only
		// those inside the content layout.
		this(target, target.getWindow().getDecorView());
	}

	public ErweimaActivity_ViewBinding(ErweimaActivity target, View source)
	{

		this.target = target;

		// Only this field uses findRequiredView without a type, because its declared type is plain
		// View and no cast is needed.
		target.mViewTextTitle = Utils.findRequiredView(source, R.id.view_text_title, "field 'mViewTextTitle'");
		// findRequiredViewAsType throws IllegalStateException with the quoted field description if
		// the id is absent or the view cannot be cast to the given class.
		target.mTitleImgBack = Utils.findRequiredViewAsType(source, R.id.title_img_back, "field 'mTitleImgBack'", ImageView.class);
		target.mTextBack = Utils.findRequiredViewAsType(source, R.id.text_back, "field 'mTextBack'", TextView.class);
		target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
		target.mTextRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'mTextRight'", TextView.class);
		target.mImageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'mImageRight'", ImageView.class);
		target.mLinearTitle = Utils.findRequiredViewAsType(source, R.id.linear_title, "field 'mLinearTitle'", LinearLayout.class);
		target.mImageHeader = Utils.findRequiredViewAsType(source, R.id.image_header, "field 'mImageHeader'", ImageView.class);
		target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class);
		target.mTextInviteCode = Utils.findRequiredViewAsType(source, R.id.text_invite_code, "field 'mTextInviteCode'", TextView.class);
		target.mImageErweima = Utils.findRequiredViewAsType(source, R.id.image_erweima, "field 'mImageErweima'", ImageView.class);
		target.mTextShare = Utils.findRequiredViewAsType(source, R.id.text_share, "field 'mTextShare'", TextView.class);
	}

	@Override
	public void unbind()
	{
		ErweimaActivity target = this.target;
		// A second unbind throws here instead of nulling fields on an activity that is already
		// cleared.
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		// The binding drops its own reference first, so any later unbind call hits the guard
		// above.
		this.target = null;

		target.mViewTextTitle = null;
		target.mTitleImgBack = null;
		target.mTextBack = null;
		target.mTextTitle = null;
		target.mTextRight = null;
		target.mImageRight = null;
		target.mLinearTitle = null;
		target.mImageHeader = null;
		target.mTextName = null;
		target.mTextInviteCode = null;
		target.mImageErweima = null;
		target.mTextShare = null;
	}
}
