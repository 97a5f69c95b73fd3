package com.selverex.dd_planner.utils.messaging;

import com.parse.ParseException;

/**
 * What a Sender reports while it hands a message on.
 */
public interface MessageSendCallback {
    void onBeforeSend();

    void onSuccess();

    void onError(ParseException e);

    void onNeedToBuySms();
}
