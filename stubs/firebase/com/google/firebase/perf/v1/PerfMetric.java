// Stand-in for Firebase Performance's PerfMetric protobuf message (firebase-perf is not served). No
// field is modelled: nothing in the project builds a metric, and a message with no fields set
// encodes to no bytes.
package com.google.firebase.perf.v1;

public final class PerfMetric {
  public byte[] toByteArray() {
    return new byte[0];
  }
}
