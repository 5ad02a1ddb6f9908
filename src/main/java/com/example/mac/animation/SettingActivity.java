/*
 * Shows one settings screen. Each control reads its starting value from PreferenceUtil and writes
 * every change back at once. The "type" extra decides which rows appear. Each listener is attached
 * only after the stored value is shown, so restoring the seek bar, radio group and check boxes
 * does not write anything back.
 */
package com.example.mac.animation;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.app.ResourceIds.LayoutIds;
import com.app.ResourceIds.StringIds;
import com.app.ResourceIds.ViewIds;
import com.example.mac.animation.util.PreferenceUtil;

/**
 * Edits the prefs that the services read, storing each change at once. Only the rows that the
 * "type" extra's service reads are shown.
 */
public class SettingActivity extends AppCompatActivity {
    /**
     * The stored scale factors. A size spinner position is an index into this array, so the
     * spinner's entries must match these three in order.
     */
    private static final float[] SIZES = {1.0f, 1.5f, 2.0f};

    /**
     * Kept as a field because the seek bar listener updates it through showNumber.
     */
    private TextView numberText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_setting);
        // A missing extra gives 0, the type that shows the number row.
        int type = getIntent().getIntExtra("type", 0);

        numberText = findViewById(ViewIds.number_text);
        SeekBar numberProgress = findViewById(ViewIds.number_progress);
        RadioGroup delayGroup = findViewById(ViewIds.radio_group_delay);
        CheckBox soundBox = findViewById(ViewIds.checkbox_sound);
        CheckBox hideBox = findViewById(ViewIds.checkbox_hide);
        Spinner qualitySpinner = findViewById(ViewIds.spinner_quality);
        Spinner sizeSpinner = findViewById(ViewIds.spinner_size);

        // number: type 0; sound and quality: types 1 and 3; size: types 0 and 3
        int numberRow = type == 0 ? View.VISIBLE : View.GONE;
        numberText.setVisibility(numberRow);
        numberProgress.setVisibility(numberRow);
        // For example, type 1 hides the number and size rows but shows sound and quality. Type 2
        // hides all of these rows, leaving only delay and hide.
        soundBox.setVisibility(type == 1 || type == 3 ? View.VISIBLE : View.GONE);
        findViewById(ViewIds.quality_layout).setVisibility(type == 1 || type == 3 ? View.VISIBLE : View.GONE);
        findViewById(ViewIds.size_layout).setVisibility(type == 0 || type == 3 ? View.VISIBLE : View.GONE);

        // The bar counts from 0, the images from 1.
        int number = PreferenceUtil.get(this, "number", 1);
        showNumber(number);
        // A stored 3 puts the bar at 2. Dragging the bar to 4 stores and shows 5.
        numberProgress.setProgress(number - 1);
        numberProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                PreferenceUtil.put(SettingActivity.this, "number", progress + 1);
                showNumber(progress + 1);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Only 10 and 15 have buttons of their own. A stored 0, or any other value, checks the
        // immediate button, while 15 checks radio_after_seconds.
        int delay = PreferenceUtil.get(this, "delay", 0);
        delayGroup.check(delay == 10 ? ViewIds.radio_ten_seconds
                : delay == 15 ? ViewIds.radio_after_seconds : ViewIds.radio_immediately);
        // Any button other than the two timed ones stores 0.
        delayGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                PreferenceUtil.put(SettingActivity.this, "delay",
                        checkedId == ViewIds.radio_ten_seconds ? 10
                                : checkedId == ViewIds.radio_after_seconds ? 15 : 0);
            }
        });

        // Sound defaults to on and hide defaults to off when neither was ever stored.
        soundBox.setChecked(PreferenceUtil.get(this, "sound", true));
        hideBox.setChecked(PreferenceUtil.get(this, "notif", false));
        // One listener serves both boxes and tells them apart by view id. Any box that is not the
        // sound box writes "notif".
        CompoundButton.OnCheckedChangeListener boxListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceUtil.put(SettingActivity.this,
                        buttonView.getId() == ViewIds.checkbox_sound ? "sound" : "notif", isChecked);
            }
        };
        soundBox.setOnCheckedChangeListener(boxListener);
        hideBox.setOnCheckedChangeListener(boxListener);

        // Quality is stored as the spinner position itself, with position 1 when nothing is
        // stored.
        qualitySpinner.setSelection(PreferenceUtil.get(this, "quality", 1), false);
        float size = PreferenceUtil.get(this, "scale_size", 1.0f);
        // A stored size picks the largest entry it reaches: 1.7 gives position 1 (1.5), and
        // anything below 1.5 gives 0. Choosing that row again then stores 1.5, not 1.7.
        sizeSpinner.setSelection(size >= SIZES[2] ? 2 : size >= SIZES[1] ? 1 : 0, false);
        AdapterView.OnItemSelectedListener spinnerListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any spinner other than the quality spinner is treated as the size spinner.
                if (parent.getId() == ViewIds.spinner_quality) {
                    PreferenceUtil.put(SettingActivity.this, "quality", position);
                } else {
                    PreferenceUtil.put(SettingActivity.this, "scale_size", SIZES[position]);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        qualitySpinner.setOnItemSelectedListener(spinnerListener);
        sizeSpinner.setOnItemSelectedListener(spinnerListener);
    }

    /**
     * Fills the label's format string with the image count.
     */
    private void showNumber(int number) {
        numberText.setText(getString(StringIds.text_number, number));
    }
}
