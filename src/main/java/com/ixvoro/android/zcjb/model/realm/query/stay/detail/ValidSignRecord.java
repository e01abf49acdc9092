/*
 * Realm entity with a text date, a name, a zone ID, and valid, invalid and leave counts.
 */
package com.ixvoro.android.zcjb.model.realm.query.stay.detail;

import io.realm.RealmObject;

public class ValidSignRecord extends RealmObject {
    public ValidSignRecord(){
        super();
    }
    private String dateStr;
    private String name;
    private String zoneId;
    private long validCount;
    private long invalidCount;
    private long leaveCount;
}
