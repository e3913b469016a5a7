/* Stand-in for the CityPicker library (com.zaaach.citypicker.CityPickerActivity): a searchable
 * list of China's provincial capitals and other large cities, sorted by pinyin under their index
 * letter. Typing filters by name or pinyin; tapping a city answers RESULT_OK with its name under
 * KEY_PICKED_CITY and closes; "返回" closes without a pick. */
package com.zaaach.citypicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zaaach.citypicker.utils.PinyinUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CityPickerActivity extends Activity {
    public static final String KEY_PICKED_CITY = "picked_city";

    /**
     * The library reads its cities from a bundled database and adds a letter side bar, hot cities
     * and the located city; this stub offers only these names and none of those extras.
     */
    private static final String[] CITIES = {
            "北京", "上海", "天津", "重庆", "广州", "深圳", "杭州", "南京", "苏州", "武汉", "成都", "西安",
            "长沙", "郑州", "济南", "青岛", "沈阳", "大连", "哈尔滨", "长春", "石家庄", "太原", "呼和浩特",
            "合肥", "福州", "厦门", "南昌", "南宁", "海口", "三亚", "贵阳", "昆明", "拉萨", "兰州", "西宁",
            "银川", "乌鲁木齐", "宁波", "无锡", "东莞", "佛山", "珠海", "香港", "澳门", "台北"};

    private final List<String[]> mAll = new ArrayList<>();
    private final List<String[]> mShown = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (String name : CITIES) {
            String pinyin = PinyinUtils.getPingYin(name);
            mAll.add(new String[]{name, pinyin, PinyinUtils.getFirstLetter(pinyin)});
        }
        Collections.sort(mAll, new Comparator<String[]>() {
            @Override
            public int compare(String[] a, String[] b) {
                return a[1].compareTo(b[1]);
            }
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(Color.DKGRAY);
        TextView back = new TextView(this);
        back.setText("返回");
        back.setTextColor(Color.WHITE);
        back.setPadding(24, 24, 24, 24);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title = new TextView(this);
        title.setText("选择城市");
        title.setTextColor(Color.WHITE);
        title.setPadding(24, 24, 24, 24);
        bar.addView(back);
        bar.addView(title);
        root.addView(bar);

        EditText search = new EditText(this);
        search.setHint("输入城市名或拼音");
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filter(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        root.addView(search);

        ListView list = new ListView(this);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                data.putExtra(KEY_PICKED_CITY, mShown.get(position)[0]);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        filter("");
    }

    private void filter(String text) {
        String lower = text.toLowerCase();
        mShown.clear();
        List<String> rows = new ArrayList<>();
        for (String[] city : mAll) {
            if (text.isEmpty() || city[0].contains(text) || city[1].startsWith(lower)) {
                mShown.add(city);
                rows.add(city[2] + "    " + city[0]);
            }
        }
        mAdapter.clear();
        mAdapter.addAll(rows);
    }
}
