/*
 * Wraps a MessageListStoreImpl as a MessageEventListener; it declares no listener methods itself,
 * only the repository reference.
 */
package io.trtc.tuikit.atomicxcore.impl.message;

import io.trtc.tuikit.atomicxcore.impl.common.MessageEventListener;

public final class RepositoryHolder implements MessageEventListener {

    public final MessageListStoreImpl repository;

    public RepositoryHolder(MessageListStoreImpl repository) {
        this.repository = repository;
    }
}
