package com.yandex.div.data;

/** Stand-in for DivKit's Hashable: an entity with a content hash. */
public interface Hashable {
    int hash();
}
