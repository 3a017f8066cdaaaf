package unnamed;

import android.app.AlarmManager;

import org.renlebex.android.TrulyLinkService;

/** Alarm of TrulyLinkService; kind 0 is the report alarm, which reports and arms the next one. */
public final class ServiceAlarm implements AlarmManager.OnAlarmListener {
    public final TrulyLinkService service;
    public final int kind;

    public ServiceAlarm(TrulyLinkService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void onAlarm() {
        service.report();
    }
}
