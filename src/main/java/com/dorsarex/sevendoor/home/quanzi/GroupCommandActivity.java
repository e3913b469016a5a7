/*
 * Shows a circle's portrait, name, number and size in a confirm popup, built from a
 * GroupCommandEntity passed in the intent, and offers two buttons. The yes button only closes the
 * screen. The no button closes it and opens one of two group pages, chosen by the entity's join
 * flag. ButterKnife binds the views in onCreate before any of them are filled, so the bind call
 * must stay ahead of the setText calls.
 */
package com.dorsarex.sevendoor.home.quanzi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.base.GroupCommandEntity;
import com.dorsarex.sevendoor.group.activity.GroupInfoOtherActivity;
import com.dorsarex.sevendoor.group.activity.MyGroupInfoActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupCommandActivity extends Activity {

    GroupCommandEntity mGroupCommandEntity;

    @BindView(R.id.ivItemPortrait)
    CircleImageView mIvItemPortrait;
    @BindView(R.id.quanzi_name)
    TextView mQuanziName;
    @BindView(R.id.quanze_num)
    TextView mQuanzeNum;
    @BindView(R.id.quanzi_guimo)
    TextView mQuanziGuimo;
    @BindView(R.id.yes)
    TextView mYes;
    @BindView(R.id.no)
    TextView mNo;
    @BindView(R.id.linear_sure)
    LinearLayout mLinearSure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_commont_pop_layout);

        ButterKnife.bind(this);

        // If this extra is missing, the entity is null and the getData calls below throw.
        mGroupCommandEntity = (GroupCommandEntity) getIntent().getSerializableExtra("mGroupCommandEntity");

        Glide.with(this).load(mGroupCommandEntity.getData().getImage()).into(mIvItemPortrait);
        mQuanziName.setText(mGroupCommandEntity.getData().getGroup_name());
        mQuanzeNum.setText("圈子号:" + mGroupCommandEntity.getData().getId());
        mQuanziGuimo.setText("圈子规模:" + mGroupCommandEntity.getData().getMax_user_count());

        mYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Opens the group page: the public info page if not joined, otherwise the member page
        mNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish only marks the activity to close, so the startActivity calls after it
                // still run.
                finish();
                // A join flag of 0 opens the public page with the id as a string. Any other value
                // opens the member page, which gets the same id both as the string "id" and,
                // unconverted, as "circle_id".
                if (mGroupCommandEntity.getData().getIs_join() == 0) {
                    Intent intent = new Intent(GroupCommandActivity.this, GroupInfoOtherActivity.class);
                    intent.putExtra("id", String.valueOf(mGroupCommandEntity.getData().getId()));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(GroupCommandActivity.this, MyGroupInfoActivity.class);
                    intent.putExtra("id", String.valueOf(mGroupCommandEntity.getData().getId()));
                    intent.putExtra("circle_id", mGroupCommandEntity.getData().getId());
                    startActivity(intent);
                }
            }
        });

    }
}
