/*
 * Dagger builds it from the shared ServiceManager like the other repositories, and it carries no
 * fields or methods.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

/**
 * Questions and answers. The badge grid's presenter is given one; no screen here calls it yet.
 */
public class QARepository {

    @Inject
    public QARepository(ServiceManager serviceManager) {
    }
}
