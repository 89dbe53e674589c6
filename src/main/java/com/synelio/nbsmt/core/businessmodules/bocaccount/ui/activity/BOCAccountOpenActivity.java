/*
 * Account-opening page: titles the page, renders the consent line with two blue, non-underlined
 * clickable spans, and sends the open button to BOCAddBankActivity. The spans become tappable only
 * because licenseText gets LinkMovementMethod after its text is set.
 */
package com.synelio.nbsmt.core.businessmodules.bocaccount.ui.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;

//** 中银宁波市民卡开通页
public class BOCAccountOpenActivity extends NBSMTPageBaseActivity {

    TextView pageTitle;
    TextView activeGreenAccountButton;
    TextView licenseText;

    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_boc_accountopen);
    }

    @Override
    protected void onFinishBindView() {
        pageTitle.setText("中银宁波市民卡");
        initLicenseText();
    }

    public void onClick(View button) {
        switch (button.getId()) {
            case R.id.openBOCAccountButton:
                startActivity(new Intent(this, BOCAddBankActivity.class));
                // Finishing here means Back from the bank-adding step skips this page.
                finish();
                break;
        }
    }

    private void  initLicenseText() {
        SpannableString spanString = new SpannableString("点击按钮即表示您同意《中行开通协议》及风险提示书");
        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                //执行点击事件
                TextView tv = (TextView) view;
                // A tap only sets the TextView's highlight color to transparent, so no colored box
                // shows behind the tapped text.
                tv.setHighlightColor(ContextCompat.getColor(BOCAccountOpenActivity.this, android.R.color.transparent));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Both spans draw in blue_text with no underline or shadow, replacing
                // ClickableSpan's default link look.
                ds.setColor(ContextCompat.getColor(BOCAccountOpenActivity.this, R.color.blue_text));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        // Indices 10 to 17 cover 《中行开通协议》. The end index 18 is exclusive, so 及 at index 18 stays
        // plain.
        spanString.setSpan(span1, 10, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan span2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                //执行点击事件

                TextView tv = (TextView) view;
                tv.setHighlightColor(ContextCompat.getColor(BOCAccountOpenActivity.this, android.R.color.transparent));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(BOCAccountOpenActivity.this, R.color.blue_text));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        // Indices 19 to 23, 风险提示书, run to the end of the 24-character string. Exclusive flags keep
        // text inserted at either edge out of the span.
        spanString.setSpan(span2, 19, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        licenseText.setText(spanString);
        // Without LinkMovementMethod, taps would not reach the ClickableSpans.
        licenseText.setMovementMethod(LinkMovementMethod.getInstance());
    }


}
