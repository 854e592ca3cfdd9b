/*
 * Wraps a MessageLite with an info string and object array, decoding integer flags from that
 * string's leading chars: bit 0 set makes size return 1, else 2, and bit 1 gives isValid.
 */
package com.solraren.android.sdk;

public final class ProtoMessageInfo implements Encodable {
    public final com.google.protobuf.MessageLite message;
    public final String info;
    public final Object[] objects;
    public final int flags;

    @Override // com.solraren.android.sdk.Encodable
    public final int size() {
        return (this.flags & 1) == 1 ? 1 : 2;
    }

    @Override // com.solraren.android.sdk.Encodable
    public final boolean isValid() {
        return (this.flags & 2) == 2;
    }

    @Override // com.solraren.android.sdk.Encodable
    public final com.google.protobuf.MessageLite toProto() {
        return this.message;
    }

    public final Object[] getObjects() {
        return this.objects;
    }

    public final String getInfo() {
        return this.info;
    }

    public ProtoMessageInfo(com.google.protobuf.MessageLite message, String str, Object[] objArr) {
        this.message = message;
        this.info = str;
        this.objects = objArr;
        // The flags are packed into the leading chars; each char >= 0xD800 carries 13 more bits.
        int charAt = str.charAt(0);
        // A first char below 0xD800 is the whole value, e.g. char 3 gives flags 3, size 1 and
        // isValid true; an empty string throws here.
        if (charAt < 55296) {
            this.flags = charAt;
            return;
        }
        int i = charAt & 8191;
        int i2 = 13;
        int i3 = 1;
        while (true) {
            int i4 = i3 + 1;
            char charAt2 = str.charAt(i3);
            if (charAt2 >= 55296) {
                i |= (charAt2 & 8191) << i2;
                i2 += 13;
                i3 = i4;
            } else {
                // The closing char supplies the top bits: chars 0xE001 then 0x0002 give 1 | (2 <<
                // 13) = 16385.
                this.flags = i | (charAt2 << i2);
                return;
            }
        }
    }
}
