package org.renlebex.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import unnamed.AlarmActivityCallback;
import unnamed.AlarmNotifications;
import unnamed.AlarmRing;
import unnamed.Callback;
import unnamed.CallbackClickListener;
import unnamed.LockScreenCompat;

/**
 * Full-screen alarm/timer ring screen. It is shown over the lock screen (so the user can act
 * without unlocking). The screen is intentionally minimal: a big clock, the label, and large
 * buttons (Snooze / Dismiss for alarms, or a single Stop for timers).
 */
public final class AlarmActivity extends Activity {

	/**
	 * Null when the intent has no "alarmKind". The screen then shows the default "Alarm" label
	 * with Snooze and Dismiss.
	 */
	public AlarmRing alarm;
	/**
	 * Set only when this activity started the ring itself. onResume then keeps the screen open
	 * even while AlarmRingService.instance is still null.
	 */
	public boolean ringStarted;

	/**
	 * One instance is kept so onDestroy removes the exact listener that onCreate added.
	 */
	public final AlarmActivityCallback ringStopListener =
			new AlarmActivityCallback( this, 3 );

	@Override
	public final void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );

		// Show over the lock screen and turn the screen on.
		if ( Build.VERSION.SDK_INT >= 27 ) {
			// API 27+ (O_MR1): dedicated methods handle the flags.
			LockScreenCompat.setShowWhenLocked( this );
			LockScreenCompat.setTurnScreenOn( this );
		} else {
			// Older releases: fall back to the deprecated-but-functional window flags.
			//noinspection deprecation
			getWindow().addFlags( WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON );
		}
		// Applied on every API level, unlike the two flags above.
		getWindow().addFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );

		alarm = readAlarm( getIntent() );

		// Start a ring for this alarm if the launch intent asks for it.
		// Only do this on a fresh launch — not on process recreation (savedInstanceState != null).
		if ( savedInstanceState == null ) {
			handleIntent( getIntent() );
		}

		// Get notified by AlarmRingService when the ring stops.
		AlarmRingService.stopCallbacks
				.add( ringStopListener );

		buildLayout();
	}

	@Override
	public final void onDestroy() {
		AlarmRingService.stopCallbacks
				.remove( ringStopListener );
		super.onDestroy();
	}

	/** Handle intents arriving via onNewIntent. */
	@Override
	public final void onNewIntent( Intent intent ) {
		super.onNewIntent( intent );
		setIntent( intent );
		AlarmRing fresh = readAlarm( intent );
		// An intent without an alarm kind keeps the alarm already shown.
		alarm = fresh != null ? fresh : alarm;
		handleIntent( intent );
		// Rebuilt because the new intent may switch between timer and alarm buttons.
		buildLayout();
	}

	/** Reads the alarm extras of an intent; null when it carries no alarm kind. */
	private static AlarmRing readAlarm( Intent intent ) {
		String kind;
		// The kind is assigned inside the condition. A missing kind means no alarm, whatever other
		// extras exist.
		if ( intent == null || ( kind = intent.getStringExtra( "alarmKind" ) ) == null ) {
			return null;
		}
		String id = intent.getStringExtra( "alarmId" );
		String label = intent.getStringExtra( "alarmLabel" );
		// A missing id or label becomes "". Vibrate defaults to true, snooze to 10 and ramp to 0.
		// The sound may stay null.
		return new AlarmRing( kind, id == null ? "" : id, label == null ? "" : label,
				intent.getStringExtra( "alarmSound" ), intent.getBooleanExtra( "alarmVibrate", true ),
				intent.getIntExtra( "alarmSnooze", 10 ), intent.getIntExtra( "alarmRamp", 0 ) );
	}

	public final void handleIntent( Intent intent ) {
		if ( intent == null ) {
			return;
		}
		AlarmRing fresh = readAlarm( intent );
		if ( fresh == null ) {
			return;
		}
		// Only start the ring service if the launch intent explicitly requests it,
		// and only when no ring is running yet.
		if ( intent.getBooleanExtra( "startRing", false ) ) {
			if ( AlarmRingService.instance == null ) {
				AlarmNotifications.startAlarmRing( this, fresh );
				ringStarted = true;
			}
			// Clear the flag so the same intent does not start a ring again.
			intent.removeExtra( "startRing" );
		}
	}

	public final void buildLayout() {
		// Any kind other than "timer", and a null alarm, get the alarm buttons.
		boolean isTimer = alarm != null && "timer".equals( alarm.kind );

		LinearLayout root = new LinearLayout( this );
		root.setOrientation( LinearLayout.VERTICAL );
		root.setGravity( Gravity.CENTER );
		root.setBackgroundColor( Color.parseColor( "#101418" ) );
		int pad = dpToPx( 24 );
		root.setPadding( pad, dpToPx( 48 ), pad, dpToPx( 48 ) );

		// --- Big clock (TextClock renders the current time, no setText needed) ---
		TextClock textClock = new TextClock( this );
		textClock.setTextColor( Color.WHITE );
		textClock.setTextSize( TypedValue.COMPLEX_UNIT_SP, 88 );
		textClock.setTypeface( Typeface.create( "sans-serif-light", Typeface.NORMAL ) );
		textClock.setGravity( Gravity.CENTER );
		textClock.setFormat12Hour( "h:mm" );
		textClock.setFormat24Hour( "HH:mm" );
		root.addView( textClock, new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT ) );

		// --- Label / title ---
		final TextView labelView = new TextView( this );
		// An empty label falls back to "Timer" or "Alarm".
		String labelText = alarm != null && alarm.label.length() > 0 ? alarm.label : ( isTimer ? "Timer" : "Alarm" );
		labelView.setText( labelText );
		labelView.setTextColor( Color.parseColor( "#E0E6EB" ) );
		labelView.setTextSize( TypedValue.COMPLEX_UNIT_SP, 28 );
		labelView.setGravity( Gravity.CENTER );
		labelView.setPadding( 0, dpToPx( 12 ), 0, dpToPx( 64 ) );
		root.addView( labelView, new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT ) );

		// --- Buttons ---
		if ( isTimer ) {
			// Timer: a single full-width "Stop" button.
			LinearLayout.LayoutParams full = createButtonParams();
			root.addView( createButton( "Stop", "#D9534F", new AlarmActivityCallback( this, 0 ) ), full );
		} else {
			// Alarm: stacked full-width "Snooze" and "Dismiss".
			root.addView( createButton( "Snooze", "#3A4A5A", new AlarmActivityCallback( this, 1 ) ), createButtonParams() );
			root.addView( createButton( "Dismiss", "#2E7D57", new AlarmActivityCallback( this, 2 ) ), createButtonParams() );
		}

		// The whole view is replaced, so repeated rebuilds never stack layouts.
		setContentView( root );
	}

	public final LinearLayout.LayoutParams createButtonParams() {
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, dpToPx( 72 ) );
		lp.setMargins( 0, dpToPx( 10 ), 0, dpToPx( 10 ) );
		return lp;
	}

	public final Button createButton( String text, String colorHex, Callback action ) {
		Button btn = new Button( this );
		btn.setText( text );
		btn.setAllCaps( false );
		btn.setTextColor( Color.WHITE );
		btn.setTextSize( TypedValue.COMPLEX_UNIT_SP, 24 );
		GradientDrawable bg = new GradientDrawable();
		bg.setColor( Color.parseColor( colorHex ) );
		bg.setCornerRadius( dpToPx( 36 ) );
		btn.setBackground( bg );
		btn.setOnClickListener(
				new CallbackClickListener( action, 0 ) );
		return btn;
	}

	/**
	 * The cast truncates: 10dp at density 2.625 gives 26.25, which becomes 26px.
	 */
	public final int dpToPx( float dp ) {
		return (int) TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics() );
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Close the screen when no ring is running, unless this activity started one itself.
		if ( AlarmRingService.instance == null && !ringStarted ) {
			finish();
		}
	}
}
