/*
 * Decides whether a report is sent through the info client or the comment client.
 */
package com.evratix.thinksnsplus.modules.report;

/**
 * What is reported.
 */
public enum ReportType {
    INFO,
    COMMENT
}
