/*
 * Declares one query that takes a DataXQuery filter and returns an untyped List.
 */
package cn.syvatec.ias.datagovern.service;

import cn.syvatec.ias.datagovern.pojo.DataXQuery;

import java.util.List;

public interface DataXService {

    List query(DataXQuery dataXQuery);
}
