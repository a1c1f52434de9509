/*
 * Lets the user pick one of four interface languages (Chinese, English, Japanese, French) from
 * rows that each carry a check-mark image. onCreate reads the saved code stored under "language"
 * in SpUtils, hides every check mark, then shows the one matching that code. If nothing is saved,
 * it shows the one matching the system locale's language instead. Tapping a row only moves the
 * check mark and changes selectedLanguage in memory. The save button writes the code back under
 * the same key, passes the Application to LocaleUtils.changeLanguage and closes the screen.
 */
package com.calvirio.boundtick.home.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.common.CommonActivity;
import com.calvirio.boundtick.common.MyApplication;
import com.calvirio.boundtick.util.LocaleUtils;
import com.calvirio.common.utils.SpUtils;

import java.util.Locale;

public class MultiLanguage extends CommonActivity {

    @BindView(R.id.iv_title_back)
    ImageView mIvTitleBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_layout_title)
    RelativeLayout mRlLayoutTitle;
    @BindView(R.id.rl_language_ch)
    RelativeLayout mRlLanguageCh;
    @BindView(R.id.iv_language_ch)
    ImageView mIvLanguageCh;
    @BindView(R.id.rl_language_en)
    RelativeLayout mRlLanguageEn;
    @BindView(R.id.iv_language_en)
    ImageView mIvLanguageEn;
    @BindView(R.id.rl_language_ja)
    RelativeLayout mRlLanguageJa;
    @BindView(R.id.iv_language_ja)
    ImageView mIvLanguageJa;
    @BindView(R.id.iv_language_fr)
    ImageView mIvLanguageFr;
    /**
     * Code currently treated as chosen: "zh-CN", "en-", "ja-" or "fr-" once a row is tapped,
     * otherwise whatever was saved, which is "" when the store holds nothing.
     */
    private String selectedLanguage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_language);
        ButterKnife.bind(this);
        mTvTitle.setText(getString(R.string.select_language));
        selectedLanguage = SpUtils.getString(MyApplication.getAppContext(), "language", "");
        // Every mark is hidden first so that at most one is shown afterwards; a saved code equal
        // to none of the four strings leaves no mark visible.
        hideLanguageChecks();
        if (!TextUtils.isEmpty(selectedLanguage)) {
            if (TextUtils.equals(selectedLanguage, "zh-CN")) {
                mIvLanguageCh.setVisibility(View.VISIBLE);
            }
            if (TextUtils.equals(selectedLanguage, "en-")) {
                mIvLanguageEn.setVisibility(View.VISIBLE);
            }
            if (TextUtils.equals(selectedLanguage, "ja-")) {
                mIvLanguageJa.setVisibility(View.VISIBLE);
            }
            if (TextUtils.equals(selectedLanguage, "fr-")) {
                mIvLanguageFr.setVisibility(View.VISIBLE);
            }
        } else {
            // No saved choice: mark the system language
            Locale currentLocale = getResources().getConfiguration().locale;
            // With no locale, the screen stays with no mark shown and selectedLanguage left as "".
            if (currentLocale == null) {
                return;
            }
            String language = currentLocale.getLanguage();
            // Matching uses contains on the language part, and the else-if order marks only the
            // first hit; a language such as "de" marks nothing.
            if (language.contains("zh")) {
                mIvLanguageCh.setVisibility(View.VISIBLE);
            } else if (language.contains("en")) {
                mIvLanguageEn.setVisibility(View.VISIBLE);
            } else if (language.contains("ja")) {
                mIvLanguageJa.setVisibility(View.VISIBLE);
            } else if (language.contains("fr")) {
                mIvLanguageFr.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sets all four marks to INVISIBLE rather than GONE, so the rows keep their layout; it runs
     * before each single mark is made visible.
     */
    private void hideLanguageChecks() {
        mIvLanguageCh.setVisibility(View.INVISIBLE);
        mIvLanguageEn.setVisibility(View.INVISIBLE);
        mIvLanguageJa.setVisibility(View.INVISIBLE);
        mIvLanguageFr.setVisibility(View.INVISIBLE);
    }

    /**
     * All six clickable views end up here, and the case is chosen by view id; the four row cases
     * change only on-screen and in-memory state.
     */
    @OnClick({R.id.iv_title_back, R.id.rl_language_ch, R.id.rl_language_en, R.id.rl_language_ja, R.id.rl_language_fr, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.rl_language_ch:
                hideLanguageChecks();
                mIvLanguageCh.setVisibility(View.VISIBLE);
                selectedLanguage = "zh-CN";
                break;
            case R.id.rl_language_en:
                hideLanguageChecks();
                mIvLanguageEn.setVisibility(View.VISIBLE);
                selectedLanguage = "en-";
                break;
            case R.id.rl_language_ja:
                hideLanguageChecks();
                mIvLanguageJa.setVisibility(View.VISIBLE);
                selectedLanguage = "ja-";
                break;
            case R.id.rl_language_fr:
                hideLanguageChecks();
                mIvLanguageFr.setVisibility(View.VISIBLE);
                selectedLanguage = "fr-";
                break;
            case R.id.btn_save:
                // The code is written before changeLanguage is called. Saving without tapping a
                // row stores the value selectedLanguage already held, which can be "".
                SpUtils.putString(this, "language", selectedLanguage);
                LocaleUtils.changeLanguage(getApplication());
                finish();
                break;
        }
    }
}
