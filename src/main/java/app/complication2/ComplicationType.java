package app.complication2;

/**
 * Constants are grouped by kind: general apps, health and workout tracking, timing tools, then
 * weather and world clock.
 */
public enum ComplicationType {
    /**
     * Placeholder value kept first, so its ordinal is 0 and no real complication has ordinal 0.
     */
    NONE_OR_PUBLIC,

    ALARMS,   // 알람
    BATTERY,  // 배터리
    BIXBY,   // 빅스비
    CALENDAR,  // 달력
    ALTIMETER,  // 고도계
    BAROMETER,  // 기압계
    COMPASS,   // 나침반
    DAY_COUNTER,  // 데이 카운터
    MEDIA_CONTROLLER,  //미디어 컨트롤러
    MESSAGES, //메세지
    MONOGRAM,  // 모노그램
    CALL_HISTORY,   // 전화 기록
    PHONE,  // 전화 앱
    PPT_CONTROLLER,  // 파워포인트 컨트롤러
    RECENT_APPS,  // 최근 실행한 앱
    REMINDERS,    // 미리 알림


    BLOOD_OXYGEN,  // 혈중산소 측정
    BLOOD_PRESSURE,  // 혈압 측정
    BODY_COMPOSITION,  //체성분 측정
    BREATHE,   //호흡
    CIRCUIT_TRAINING,
    CONSUMED,
    CYCLING,
    DAILY_ACTIVITY,
    ECG,
    ELLIPTICAL_TRAINER,
    EXERCISE_BIKE,
    HEART_RATE,
    HIKING,
    OTHER_WORKING,
    RUNNING,
    RUNNING_COACH,
    SLEEP,
    STEPS,
    STRESS,
    SWIMMING_OUTDOOR,
    SWIMMING,
    TOGETHER,
    TREADMILL,
    WALKING,
    WATER,
    WEIGHT_MACHINES,
    WOMENS_HEALTH,
    WORK_OUT,

    STOPWATCH,  // 스탑워치
    TIMER,    // 타이머
    VOICE_MEMO,  // 음성 메모

    CHANCE_OF_RAIN,    // 강수확률
    DATE_AND_WEATHER,   // 날짜와 날씨
    FEEL_LIKE_TEMP,  // 체감온도
    FINE_DUST,     // 미세먼지
    SUNRISE_SUNSET,  // 일출 / 일몰
    ULTRA_FINE_DUST,   // 초미세먼지
    UV_INDEX,        // 자외선
    WEATHER,         // 날씨
    WORLDCLOCK;   // 세계시계

    }
