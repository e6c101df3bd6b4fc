/*
 * Wire message with two string fields, oid (tag 1) and msg (tag 2). Instances come only from
 * Builder.build(), which copies the builder's fields into the final fields, and equals and
 * hashCode both use the same two fields.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** Push telling the driver that an order was paid. */
public final class DriverMsgPayReq extends Message {
    public static final String DEFAULT_OID = "";
    public static final String DEFAULT_MSG = "";

    /**
     * The tag numbers identify the fields in the encoded bytes and must match the sender's schema
     * for parsing to fill them.
     */
    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String oid;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String msg;

    private DriverMsgPayReq(Builder b) {
        oid = b.oid;
        msg = b.msg;
        setBuilder(b);
    }

    @Override
    public boolean equals(Object other) {
        // Two messages are equal only when both fields match, which keeps equals consistent with
        // hashCode over oid and msg.
        return other instanceof DriverMsgPayReq && equals(oid, ((DriverMsgPayReq) other).oid)
                && equals(msg, ((DriverMsgPayReq) other).msg);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(oid, msg);
    }

    public static final class Builder extends Message.Builder<DriverMsgPayReq> {
        public String oid;
        public String msg;

        public Builder() {
        }

        public Builder(DriverMsgPayReq m) {
            super(m);
            // After super(m), a null m returns with oid and msg left null, the same as the
            // no-argument constructor.
            if (m == null) return;
            oid = m.oid;
            msg = m.msg;
        }

        public Builder oid(String v) { oid = v; return this; }
        public Builder msg(String v) { msg = v; return this; }

        @Override
        public DriverMsgPayReq build() {
            return new DriverMsgPayReq(this);
        }
    }
}
