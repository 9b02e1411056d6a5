package com.elrotro.eden.gdjanusclient.api.impl;

import java.util.List;

/**
 * Subscribes to one or several publishers' feeds.
 */
public interface ISubscriber {
    void subscriber(SubscriberInfo subscriberInfo);

    void subscriber(List<SubscriberInfo> subscriberInfo);
}
