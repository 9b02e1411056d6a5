package com.welterex.client.enums;

/** Which messages a status report covers. */
public enum ReportType {
    SMS, MMS
}
