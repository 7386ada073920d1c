/*
 * Reads countries from a JSON asset into mCountries and shows them in a plain ListView built in
 * code. It finishes with the tapped country as its result.
 */
package com.jalrovia.app.ui.login.area;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.base.activity.BaseActivity;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择手机号区号: lists assets/countries.json and returns the chosen one as the JSON extra "country".
 */
public class MobileAreaChooseActivity extends BaseActivity {

    private Country[] mCountries;

    @Override
    protected int getContentViewLayoutID() {
        return 0;
    }

    @Override
    protected void init() {
        try (InputStreamReader reader = new InputStreamReader(getAssets().open("countries.json"), "UTF-8")) {
            mCountries = new Gson().fromJson(reader, Country[].class);
        } catch (Exception e) {
            // Any read or parse exception leaves an empty array, so the screen shows an empty
            // list.
            mCountries = new Country[0];
        }
        List<String> items = new ArrayList<>();
        for (Country country : mCountries) {
            // Row text is the name, two spaces, then "+" and the code; e.g. code 44 gives "name
            // +44". Row position equals the array index, which the click handler relies on.
            items.add(country.name + "  +" + country.code);
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The result extra is the Country as JSON, readable back with Country.fromJson.
            setResult(RESULT_OK, new Intent().putExtra("country", mCountries[position].toJson()));
            finish();
        });
        setContentView(listView);
    }
}
