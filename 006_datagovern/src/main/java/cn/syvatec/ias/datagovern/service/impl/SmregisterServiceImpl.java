/*
 * Lists registered spatial datasets, either all of them or as a filtered, sorted page wrapped in
 * LayPage. For the paged call, a JPA Specification is built from the optional dataset type, SRID
 * and table-name filters and sorted by smtablename ascending. The 1-based page number is converted
 * to Spring's 0-based index before the request goes to SmregisterManager. The page content is then
 * mapped to DTOs and the total count is copied into the response.
 */
package cn.syvatec.ias.datagovern.service.impl;

import cn.syvatec.ias.datagovern.domain.dto.SmregisterDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.datagovern.manager.SmregisterManager;
import cn.syvatec.ias.datagovern.model.cim.builder.SmregisterBuilder;
import cn.syvatec.ias.datagovern.model.cim.entity.Smregister;
import cn.syvatec.ias.datagovern.service.SmregisterService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.criteria.Predicate;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

@Service
@Transactional(readOnly = true, transactionManager = "transactionManagerData1")
public class SmregisterServiceImpl implements SmregisterService {

    @Autowired
    private SmregisterManager smregisterManager;

    @Override
    public List<SmregisterDto> findAll() {
        return SmregisterBuilder.toDtos(smregisterManager.findAll());
    }

    @Override
    public LayPage<SmregisterDto> getListForPage(SmregisterDto queryDto) {
        Page<Smregister> page = queryListForPage(queryDto);
        List<Smregister> list = page.getContent();
        // The code and message are fixed for every call. The count is the total number of matching
        // rows across all pages, not the size of this page.
        LayPage rspData = new LayPage();
        rspData.setCode(200);
        rspData.setMsg("查询成功");
        rspData.setData(SmregisterBuilder.toDtos(list));
        rspData.setCount(page.getTotalElements());
        return rspData;
    }

    private Page<Smregister> queryListForPage(SmregisterDto queryDto){
        // The intersection cast makes the lambda Serializable. Each filter is added only when its
        // value is non-empty. With no filters, cb.and over zero predicates is always true, so
        // every row matches.
        Specification<Smregister> specification = (Specification<Smregister> & Serializable) (root, query, cb) -> {
            List<Predicate> list = new ArrayList();
            // 空间数据类型查询条件
            if(!StringUtils.isEmpty(queryDto.getSmdatasettype())){
                list.add(cb.equal(root.get("smdatasettype").as(Integer.class), queryDto.getSmdatasettype()));
            }
            // 空间参考id查询条件
            if(!StringUtils.isEmpty(queryDto.getSmsrid())){
                list.add(cb.equal(root.get("smsrid").as(Integer.class), queryDto.getSmsrid()));
            }
            // 表名模糊查询条件
            if(!StringUtils.isEmpty(queryDto.getSmtablename())){
                // The match is case-insensitive and contains-style: both sides are lowercased, so
                // "Road" becomes the pattern %road% and matches MainROAD.
                list.add(cb.like(cb.lower(root.get("smtablename").as(String.class)), "%" + queryDto.getSmtablename().toLowerCase() + "%"));
            }
            return cb.and(list.toArray(new Predicate[list.size()]));
        };
        List<Sort.Order> orders = new ArrayList<>();
        Sort.Order order = new Sort.Order(Sort.Direction.ASC, "smtablename");
        orders.add(order);
        Sort sort = Sort.by(orders);
        // The page number is 1-based; for example, pageNum 1 with pageSize 10 gives page index 0,
        // rows 0–9. PageRequest.of throws IllegalArgumentException for an index below zero or a
        // size below one, so pageNum 0 or pageSize 0 fails.
        Pageable pageable = PageRequest.of(queryDto.getPageNum() - 1, queryDto.getPageSize(), sort);
        return smregisterManager.getListForPage(specification, pageable);
    }
}
