/*
 * Stores log entries through a repository and answers paged searches directly against
 * Elasticsearch. Each search method builds a bool query of filter clauses and passes it to search.
 * search turns the 1-based page of LayPageable into a zero-based page request and sorts newest
 * first by occurredTime. It wraps the hits and the total count in a LayPage, with entity and DTO
 * mapped by property copy in toDto.
 */
package cn.syvatec.ias.basic.service.impl;

import cn.syvatec.ias.basic.dao.LogRepo;
import cn.syvatec.ias.basic.domain.dto.LogDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;
import cn.syvatec.ias.basic.model.entity.Log;
import cn.syvatec.ias.basic.service.LogService;
import cn.syvatec.ias.basic.utils.SyvatecDateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.elasticsearch.index.query.BoolQueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.index.query.RangeQueryBuilder;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;
import org.springframework.data.elasticsearch.core.ElasticsearchOperations;
import org.springframework.data.elasticsearch.core.SearchHits;
import org.springframework.data.elasticsearch.core.query.NativeSearchQueryBuilder;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 日志服务（Elasticsearch）
 */
@Service
public class LogServiceImpl implements LogService {

    /**
     * Format used when save fills in a missing occurredTime; the end-of-day suffix that range
     * appends to a bare date matches this layout.
     */
    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    @Autowired
    private LogRepo logRepo;

    @Autowired
    private ElasticsearchOperations elasticsearchOperations;

    @Override
    public LogDto save(LogDto logDto) {
        Log log = new Log();
        BeanUtils.copyProperties(logDto, log);
        // Only a null or empty occurredTime is replaced, so a time string supplied by the caller
        // is kept as given.
        if (StringUtils.isEmpty(log.getOccurredTime())) {
            log.setOccurredTime(SyvatecDateUtils.dateToStr(new Date(), TIME_PATTERN));
        }
        return toDto(logRepo.save(log));
    }

    /**
     * ip、event、username 精确匹配，description 包含，occurredTime 前缀（如某天），startTime/endTime 为时间范围
     */
    @Override
    public LayPage<LogDto> page(LayPageable layPageable, String ip, String event, String username, String description,
                                String occurredTime, String startTime, String endTime) {
        // Every condition goes into a filter clause, so it restricts results without affecting
        // scoring. A blank parameter adds no clause, and with all parameters blank the query
        // matches every entry.
        BoolQueryBuilder query = QueryBuilders.boolQuery();
        term(query, "ip", ip);
        term(query, "event", event);
        term(query, "username", username);
        if (!StringUtils.isEmpty(description)) {
            // A description of abc becomes the pattern *abc*, which matches that text anywhere in
            // the field.
            query.filter(QueryBuilders.wildcardQuery("description", "*" + description + "*"));
        }
        if (!StringUtils.isEmpty(occurredTime)) {
            // A prefix match on the stored time string. With the yyyy-MM-dd HH:mm:ss layout, a
            // date-only value matches every entry from that day.
            query.filter(QueryBuilders.prefixQuery("occurredTime", occurredTime));
        }
        // The range applies on top of any occurredTime prefix; both narrow the same field, so a
        // prefix outside the range gives no hits.
        range(query, startTime, endTime);
        return search(query, layPageable);
    }

    @Override
    public LogDto findById(String id) {
        // Gives null rather than an exception when no entry has this id, because toDto passes null
        // through.
        return toDto(logRepo.findById(id).orElse(null));
    }

    @Override
    public List<LogDto> findAll() {
        List<LogDto> dtos = new ArrayList<>();
        // Loads every stored entry in one list, with no paging.
        logRepo.findAll().forEach(log -> dtos.add(toDto(log)));
        return dtos;
    }

    @Override
    public LayPage<LogDto> getAccessPage(String resourceUrl, LayPageable layPageable) {
        BoolQueryBuilder query = QueryBuilders.boolQuery();
        // Exact term match, so the URL must equal the stored requestUrl character for character.
        query.filter(QueryBuilders.termQuery("requestUrl", resourceUrl));
        return search(query, layPageable);
    }

    @Override
    public LayPage<LogDto> getAccessPageByDate(String resourceUrl, String start, String end, LayPageable layPageable) {
        BoolQueryBuilder query = QueryBuilders.boolQuery();
        query.filter(QueryBuilders.termQuery("requestUrl", resourceUrl));
        range(query, start, end);
        return search(query, layPageable);
    }

    /**
     * Adds an exact-match filter only for a non-empty value, so blank criteria are ignored rather
     * than matching empty fields.
     */
    private void term(BoolQueryBuilder query, String field, String value) {
        if (!StringUtils.isEmpty(value)) {
            query.filter(QueryBuilders.termQuery(field, value));
        }
    }

    /**
     * 只给日期（yyyy-MM-dd）的结束时间包含当天
     */
    private void range(BoolQueryBuilder query, String start, String end) {
        // With neither bound there is no range clause. With only one bound, the range is open on
        // the other side.
        if (StringUtils.isEmpty(start) && StringUtils.isEmpty(end)) {
            return;
        }
        RangeQueryBuilder range = QueryBuilders.rangeQuery("occurredTime");
        if (!StringUtils.isEmpty(start)) {
            range.gte(start);
        }
        if (!StringUtils.isEmpty(end)) {
            // A 10-character end is taken as a bare yyyy-MM-dd date and extended to yyyy-MM-dd
            // 23:59:59, so the inclusive bound covers that whole day. Longer values are used as
            // given.
            range.lte(end.length() == 10 ? end + " 23:59:59" : end);
        }
        query.filter(range);
    }

    private LayPage<LogDto> search(BoolQueryBuilder query, LayPageable layPageable) {
        // LayPageable pages start at 1, hence the minus one: page 1 with limit 10 asks for hits 0
        // to 9. A page of 0 gives a negative index, which PageRequest.of rejects with
        // IllegalArgumentException.
        NativeSearchQueryBuilder builder = new NativeSearchQueryBuilder()
                .withQuery(query)
                .withPageable(PageRequest.of(layPageable.getPage() - 1, layPageable.getLimit(),
                        Sort.by(Sort.Direction.DESC, "occurredTime")));
        SearchHits<Log> hits = elasticsearchOperations.search(builder.build(), Log.class);
        List<LogDto> dtos = new ArrayList<>();
        // Only the hits of the requested page are converted. The total comes from getTotalHits, so
        // the LayPage reports the full match count to the pager.
        hits.forEach(hit -> dtos.add(toDto(hit.getContent())));
        return new LayPage<>(hits.getTotalHits(), dtos);
    }

    /**
     * A missing entity maps to null. Properties are copied by matching names, so a field present
     * on only one side stays unset.
     */
    private LogDto toDto(Log log) {
        if (log == null) {
            return null;
        }
        LogDto dto = new LogDto();
        BeanUtils.copyProperties(log, dto);
        return dto;
    }
}
