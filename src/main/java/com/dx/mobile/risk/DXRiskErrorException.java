package com.dx.mobile.risk;

/**
 * Thrown by the risk SDK when a call fails; unchecked, so callers catch it only where they want to.
 */
public class DXRiskErrorException extends RuntimeException {

    public DXRiskErrorException(String message) {
        super(message);
    }

    public DXRiskErrorException(String message, Throwable cause) {
        super(message, cause);
    }
}
