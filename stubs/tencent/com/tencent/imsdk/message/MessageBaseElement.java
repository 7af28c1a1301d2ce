// Stand-in for the Tencent IM SDK class of that name (in-memory; see README).
package com.tencent.imsdk.message;

import java.io.Serializable;

/** One element of a message as the stand-in stores it; the type picks the subclass (1 text .. 10 merger). */
public class MessageBaseElement implements Serializable {
    public int elementType;
}
