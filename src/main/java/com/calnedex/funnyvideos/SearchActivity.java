package com.calnedex.funnyvideos;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.calnedex.funnyvideos.config.AppState;

/**
 * Takes a search text into AppState.currentSearch and lists its results in CategoryActivity.
 */
public class SearchActivity extends android.support.v7.a.ag implements View.OnClickListener {

    EditText searchText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        searchText = findViewById(R.id.et_search);
        findViewById(R.id.btn_search).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        AppState.currentSearch = searchText.getText().toString();
        startActivity(new Intent(this, CategoryActivity.class));
    }
}
