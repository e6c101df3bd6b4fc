/*
 * Wire enum of push command codes. getValue() returns each constant's code, and the push listeners
 * compare that code with the incoming type.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/** Push command types the driver app sends and receives. */
public enum MsgType implements ProtoEnum {
    /**
     * The codes run from 0x0F01 to 0x0F07 and must stay distinct, because each receiver matches
     * exactly one of them.
     */
    kMsgTypeDmcMsg(0x0F01),
    kMsgTypeHhDmcMsg(0x0F02),
    kMsgTypeCommonMsg(0x0F03),
    kMsgTypeHhCommonMsg(0x0F04),
    kMsgTypeDriverMsgPayReq(0x0F05),
    kMsgTypeHhMarketingMsg(0x0F06),
    kMsgTypeDriverUpload(0x0F07);

    private final int value;

    MsgType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
