package com.welterex.client.enums;

/** The operator whose status report is asked for: China Mobile, or the others. */
public enum OperatorType {
    CMCC, OTHER
}
