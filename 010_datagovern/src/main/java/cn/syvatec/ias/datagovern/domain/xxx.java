/*
 * Declares an empty public class with no fields or methods of its own.
 */
package cn.syvatec.ias.datagovern.domain;

public class xxx {
}
