/*
 * Binds each Friend to a list row showing a check box, name, phone and a first-letter header, and
 * forwards row taps to an optional listener. The header is shown only on the first row of a run of
 * equal letters, so a list with like letters kept together reads as grouped sections.
 */
package com.dorsarex.sevendoor.myself.workteam;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.messagefriend.Friend;
import com.dorsarex.sevendoor.utilpakage.utils.CommonAdapter;
import com.dorsarex.sevendoor.utilpakage.utils.ViewHolder;

import java.util.List;

public class FriendAdapter extends CommonAdapter<Friend> {

	public FriendAdapter(Context context, List<Friend> datas, int itemLayoutId) {
		super(context, datas, itemLayoutId);
	}

	@Override
	public void convert(ViewHolder holder, Friend friend, final int position) {
		boolean isChecked = friend.isChecked();
		CheckBox cbBox = (CheckBox) holder.getView(R.id.cb_box);
		cbBox.setChecked(isChecked);

		String firstLetter = friend.getFirstLetter();
		TextView tvLetter = (TextView) holder.getView(R.id.tv_letter);
		tvLetter.setText(firstLetter);

		TextView tvName = (TextView) holder.getView(R.id.tv_name);
		tvName.setText(friend.getRelator_name());

		TextView tvPhone = (TextView) holder.getView(R.id.tv_phone);
		tvPhone.setText(friend.getPhone());

		// The header shows when this row's letter differs from the previous row's: letters A, A, B
		// give visible, hidden, visible. Row 0 always shows its header.
		if (position > 0) {
			Friend friend1 = mDatas.get(position - 1);
			String firstLetter1 = friend1.getFirstLetter();
			if (TextUtils.equals(firstLetter1, firstLetter)) {
				tvLetter.setVisibility(View.GONE);

			} else {
				tvLetter.setVisibility(View.VISIBLE);

			}
		} else {
			tvLetter.setVisibility(View.VISIBLE);
		}

		holder.getView(R.id.all_item).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no listener set, taps do nothing.
				if (mListener != null) {
					mListener.onItemClick(position);
				}
			}
		});

	}

	private OnAllItemClickListener mListener;

	public void setOnAllItemClickListener(OnAllItemClickListener listener) {
		mListener = listener;
	}

	public interface OnAllItemClickListener {
		void onItemClick(int position);
	}
}
