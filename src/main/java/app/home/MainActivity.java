/*
 * Runs a four-tab screen whose radio buttons swap the fragment shown in one container. It opens on
 * the asset reader fragment. Checking a tab replaces the container with a new fragment for that
 * tab. The menu tab's fragment gets a listener that routes its actions back here: opening
 * navigator pages, the splash, the reader activity, or checking another tab.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import org.brilaria.template.chargingmaps.ui.ReadActivity;

import app.charge.fragment.ChargeActionListener;
import app.charge.fragment.ChargeFragment;
import app.charge.fragment.ChargeMenuFragment;
import app.charge.ui.ColorLifeFragment;
import app.strings.StringDecoder;

import shared.reader.assets.read.AssetReadFragment;

import kotlin.jvm.internal.Intrinsics;

import app.paste.api.service.ServiceLocator;
import app.sdk.common.task.SplashNavigator;
import app.bridge.Navigator;
import app.paste.api.PasteSdk;

public final class MainActivity
		extends AppCompatActivity
		implements
			CompoundButton.OnCheckedChangeListener {

	/**
	 * Stays null until bindRadioButtons runs; the menu listener returns early while it is still
	 * null.
	 */
	public RadioGroup radioGroup;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.fragment_container,
						new AssetReadFragment(null))
				.commitAllowingStateLoss();
		bindRadioButtons();
	}

	/**
	 * Keeps the group so it can be checked from code later, and registers this activity as the
	 * listener for each of the four tab buttons.
	 */
	public final void bindRadioButtons() {
		RadioGroup radioGroup = (RadioGroup) findViewById(R.id.rg_tab_bar);
		this.radioGroup = radioGroup;
		((RadioButton) findViewById(R.id.rb_weather)).setOnCheckedChangeListener(this);
		((RadioButton) findViewById(R.id.rb_map))
				.setOnCheckedChangeListener(this);
		((RadioButton) findViewById(R.id.rb_order))
				.setOnCheckedChangeListener(this);
		((RadioButton) findViewById(R.id.rb_mine))
				.setOnCheckedChangeListener(this);
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		// Switching tabs also reports the old button as unchecked; skipping that event keeps it to
		// one fragment swap per switch.
		if (isChecked) {
			FragmentTransaction transaction = getSupportFragmentManager()
					.beginTransaction();
			Intrinsics.checkNotNullExpressionValue(transaction,
					StringDecoder.decode(""));
			// A null button or an id that matches none of the four constants leaves the
			// transaction empty, and it is still committed below.
			Integer valueOf = button != null ? Integer.valueOf(button.getId()) : null;
			if (valueOf != null && valueOf.intValue() == 2131297395) {
				AssetReadFragment readFragment = new AssetReadFragment(
						null);
				transaction.replace(R.id.fragment_container,
						readFragment);
			} else if (valueOf != null
					&& valueOf.intValue() == 2131297396) {
				ChargeFragment chargerecordFragment = new ChargeFragment();
				transaction.replace(R.id.fragment_container,
						chargerecordFragment);
			} else if (valueOf != null
					&& valueOf.intValue() == 2131297397) {
				ColorLifeFragment orderFragment = new ColorLifeFragment();
				transaction.replace(R.id.fragment_container,
						orderFragment);
			} else if (valueOf != null
					&& valueOf.intValue() == 2131297398) {
				// Back and custom actions open pages through the navigator. Help opens the splash
				// and record starts the reader activity.
				ChargeMenuFragment userProfileFragment = new ChargeMenuFragment(
						StringDecoder.decode(""),
						new ChargeActionListener() {
							@Override
							public void onBackClick() {
								openFirstPage();
							}

							@Override
							public void onHelpClick() {
								SplashNavigator.openSplash(MainActivity.this);
							}

							@Override
							public void onCustomClick() {
								openSecondPage();
							}

							@Override
							public void onOptionSelected(int index) {
								RadioGroup radioGroup;
								int idToCheck;
								// Indices 0, 1 and 2 check the weather, map and order tabs. That
								// check fires the tab's change callback, which swaps the fragment.
								// Any other index, such as 3, does nothing.
								if (index == 0) {
									radioGroup = MainActivity.this.radioGroup;
									if (radioGroup == null) {
										return;
									}
									idToCheck = R.id.rb_weather;
								} else if (index == 1) {
									radioGroup = MainActivity.this.radioGroup;
									if (radioGroup == null) {
										return;
									}
									idToCheck = R.id.rb_map;
								} else if (index == 2) {
									radioGroup = MainActivity.this.radioGroup;
									if (radioGroup == null) {
										return;
									}
									idToCheck = R.id.rb_order;
								} else {
									return;
								}
								radioGroup.check(idToCheck);
							}

							@Override
							public void onRecordClick() {
								MainActivity.this.startActivity(
										new Intent(MainActivity.this,
												ReadActivity.class));
							}
						});
				transaction.replace(R.id.fragment_container,
						userProfileFragment);
			}
			// Allowing state loss lets a swap made after the state is saved go through instead of
			// throwing.
			transaction.commitAllowingStateLoss();
		}
	}

	/**
	 * Hands the navigator a decoded label and the SDK's privacy agreement value as its target.
	 */
	public final void openFirstPage() {
		ServiceLocator.instance.get(Navigator.class).navigate(this,
				StringDecoder.decode(""),
				PasteSdk.instance.getPrivacyAgreement());
	}

	/**
	 * Works like openFirstPage but passes the SDK's server URL instead.
	 */
	public final void openSecondPage() {
		ServiceLocator.instance.get(Navigator.class).navigate(this,
				StringDecoder.decode(""),
				PasteSdk.instance.getServerUrl());
	}
}
