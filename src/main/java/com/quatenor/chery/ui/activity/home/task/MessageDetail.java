/*
 * Lets the user edit an SMS reply and hands it back to the caller. When opened with from 1 it
 * starts from the content extra; OK returns the edited text as content with RESULT_OK, and cancel
 * closes without a result.
 */
package com.quatenor.chery.ui.activity.home.task;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatenor.chery.R;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;

/**
 * 短信回访回复
 */

public class MessageDetail extends PageBaseActivity {
    @BindView(R.id.ed_content)
    EditText edContent;
    /**
     * Replaced in onCreate by the from extra, which defaults to 0, so only an explicit 1 prefills
     * the text.
     */
    int from=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        ButterKnife.bind(this);
        from=getIntent().getIntExtra("from",0);
        if(from==1){
            edContent.setText(getIntent().getStringExtra("content"));
        }
        edContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.cancel, R.id.ok})
    public void onClick(View view) {
        switch (view.getId()) {
            // No setResult here, so the caller gets RESULT_CANCELED and no data.
            case R.id.cancel:
                finish();
                break;
            case R.id.ok:
                Intent intent = new Intent();
                // Sends back the text as edited, even when it is empty.
                intent.putExtra("content", edContent.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
