-- datagovern-service: tables the jobs read that no JPA entity creates, with a few sample rows.
-- Runs on an empty PostGIS database and may be run again (create/alter ... if not exists,
-- inserts guarded by "where not exists"). Geometries use SRID 4490 (CGCS2000).
-- The service runs it at start (spring.ds-visual.schema); by hand:
--   psql -h 127.0.0.1 -U postgres -d ias -f 006_datagovern/src/main/resources/db/datagovern-init.sql
create extension if not exists postgis;

-- SuperMap dataset register
create table if not exists smregister (smdatasetid integer primary key);
alter table smregister add column if not exists smdatasetname varchar(255);
alter table smregister add column if not exists smtablename varchar(255);
alter table smregister add column if not exists smparentid integer;
alter table smregister add column if not exists smdatasettype integer;
alter table smregister add column if not exists smrecordcount integer;
alter table smregister add column if not exists smsrid integer;
alter table smregister add column if not exists smindextype integer;
alter table smregister add column if not exists smleft double precision;
alter table smregister add column if not exists smright double precision;
alter table smregister add column if not exists smtop double precision;
alter table smregister add column if not exists smbottom double precision;
alter table smregister add column if not exists smminz double precision;
alter table smregister add column if not exists smmaxz double precision;
alter table smregister add column if not exists smoption integer;
alter table smregister add column if not exists smenctype integer;
alter table smregister add column if not exists smdescription varchar(255);
alter table smregister add column if not exists smextinfo text;
alter table smregister add column if not exists smtolerancefuzzy double precision;
alter table smregister add column if not exists smtolerancedangle double precision;
alter table smregister add column if not exists smtolerancenodesnap double precision;
alter table smregister add column if not exists smtolerancesmallpolygon double precision;
alter table smregister add column if not exists smtolerancegrain double precision;
alter table smregister add column if not exists smoptimizecount integer;
alter table smregister add column if not exists smoptimizeratio double precision;
alter table smregister add column if not exists smlastupdatetime timestamp;
alter table smregister add column if not exists smcreator varchar(255);
alter table smregister add column if not exists smprojectinfo bytea;
alter table smregister add column if not exists smlevel integer;

-- SuperMap field register (smfieldcaption '名称' marks the name column of the place-name index)
create table if not exists smfieldinfo (smid integer primary key);
alter table smfieldinfo add column if not exists smdatasetid integer;
alter table smfieldinfo add column if not exists smfieldname varchar(255);
alter table smfieldinfo add column if not exists smfieldcaption varchar(255);

-- dataset catalogue (basic-service joins it on orgid as well)
create table if not exists sm_register_summary (smtablename varchar(255));
alter table sm_register_summary add column if not exists smdatasetname varchar(255);
alter table sm_register_summary add column if not exists smdatasetid integer;
alter table sm_register_summary add column if not exists smdatasettype integer;
alter table sm_register_summary add column if not exists smalias varchar(255);
alter table sm_register_summary add column if not exists smcomment varchar(1000);
alter table sm_register_summary add column if not exists smtheme varchar(255);
alter table sm_register_summary add column if not exists smdate timestamp;
alter table sm_register_summary add column if not exists orgid varchar(255);
alter table sm_register_summary add column if not exists smdepartment varchar(255);
alter table sm_register_summary add column if not exists smrecordcount integer;
alter table sm_register_summary add column if not exists smabbrname varchar(255);
alter table sm_register_summary add column if not exists smleft double precision;
alter table sm_register_summary add column if not exists smtop double precision;
alter table sm_register_summary add column if not exists smright double precision;
alter table sm_register_summary add column if not exists smbottom double precision;
alter table sm_register_summary add column if not exists smlastupdatetime timestamp;
alter table sm_register_summary add column if not exists smdatatype varchar(255);
alter table sm_register_summary add column if not exists smprecision varchar(255);
alter table sm_register_summary add column if not exists smopen integer;

create table if not exists pg_class_summary (relname varchar(255));
alter table pg_class_summary add column if not exists relnatts integer;

-- fixed analysis layers
create table if not exists map_fzxz_xzk (smid serial primary key, dlbm varchar(16), tbmj double precision, smarea double precision, smgeometry geometry);
create table if not exists poi (smid serial primary key, code varchar(32), name varchar(128), smgeometry geometry);
create table if not exists jsydgzq (smid serial primary key, gzqlxdm varchar(16), smarea double precision, smgeometry geometry);
create table if not exists cskzx (smid serial primary key, name varchar(128), smgeometry geometry);

-- panorama points (entity PanoPoint maps the same columns)
create table if not exists pano_point (id serial primary key, name varchar(128), url varchar(512), longitude double precision, latitude double precision);

insert into map_fzxz_xzk (smid, dlbm, tbmj, smarea, smgeometry)
select 1, '0101', 100000, 100000, ST_GeomFromText('POLYGON((117.20 31.80,117.21 31.80,117.21 31.81,117.20 31.81,117.20 31.80))', 4490)
where not exists (select 1 from map_fzxz_xzk where smid = 1);
insert into map_fzxz_xzk (smid, dlbm, tbmj, smarea, smgeometry)
select 2, '0101', 120000, 120000, ST_GeomFromText('POLYGON((117.22 31.80,117.23 31.80,117.23 31.81,117.22 31.81,117.22 31.80))', 4490)
where not exists (select 1 from map_fzxz_xzk where smid = 2);
insert into map_fzxz_xzk (smid, dlbm, tbmj, smarea, smgeometry)
select 3, '0301', 90000, 90000, ST_GeomFromText('POLYGON((117.20 31.82,117.21 31.82,117.21 31.83,117.20 31.83,117.20 31.82))', 4490)
where not exists (select 1 from map_fzxz_xzk where smid = 3);
select setval(pg_get_serial_sequence('map_fzxz_xzk', 'smid'), (select max(smid) from map_fzxz_xzk));

insert into poi (smid, code, name, smgeometry)
select 1, '110101', '第一小学', ST_GeomFromText('POINT(117.205 31.805)', 4490)
where not exists (select 1 from poi where smid = 1);
insert into poi (smid, code, name, smgeometry)
select 2, '110102', '市图书馆', ST_GeomFromText('POINT(117.225 31.805)', 4490)
where not exists (select 1 from poi where smid = 2);
insert into poi (smid, code, name, smgeometry)
select 3, '210301', '中心医院', ST_GeomFromText('POINT(117.205 31.825)', 4490)
where not exists (select 1 from poi where smid = 3);
insert into poi (smid, code, name, smgeometry)
select 4, '310101', '火车站', ST_GeomFromText('POINT(117.30 31.90)', 4490)
where not exists (select 1 from poi where smid = 4);
select setval(pg_get_serial_sequence('poi', 'smid'), (select max(smid) from poi));

insert into jsydgzq (smid, gzqlxdm, smarea, smgeometry)
select 1, '030', 0, ST_GeomFromText('POLYGON((117.195 31.795,117.215 31.795,117.215 31.815,117.195 31.815,117.195 31.795))', 4490)
where not exists (select 1 from jsydgzq where smid = 1);
insert into jsydgzq (smid, gzqlxdm, smarea, smgeometry)
select 2, '010', 0, ST_GeomFromText('POLYGON((117.215 31.795,117.235 31.795,117.235 31.815,117.215 31.815,117.215 31.795))', 4490)
where not exists (select 1 from jsydgzq where smid = 2);
insert into jsydgzq (smid, gzqlxdm, smarea, smgeometry)
select 3, '020', 0, ST_GeomFromText('POLYGON((117.195 31.815,117.215 31.815,117.215 31.835,117.195 31.835,117.195 31.815))', 4490)
where not exists (select 1 from jsydgzq where smid = 3);
insert into jsydgzq (smid, gzqlxdm, smarea, smgeometry)
select 4, '080', 0, ST_GeomFromText('POLYGON((117.25 31.85,117.26 31.85,117.26 31.86,117.25 31.86,117.25 31.85))', 4490)
where not exists (select 1 from jsydgzq where smid = 4);
select setval(pg_get_serial_sequence('jsydgzq', 'smid'), (select max(smid) from jsydgzq));

insert into cskzx (smid, name, smgeometry)
select 1, '生态保护红线', ST_GeomFromText('POLYGON((117.215 31.795,117.235 31.795,117.235 31.815,117.215 31.815,117.215 31.795))', 4490)
where not exists (select 1 from cskzx where smid = 1);
select setval(pg_get_serial_sequence('cskzx', 'smid'), (select max(smid) from cskzx));

insert into pano_point (id, name, url, longitude, latitude)
select 1, '市图书馆全景', '/pano/library.jpg', 117.225, 31.805
where not exists (select 1 from pano_point where id = 1);
insert into pano_point (id, name, url, longitude, latitude)
select 2, '中心医院全景', '/pano/hospital.jpg', 117.205, 31.825
where not exists (select 1 from pano_point where id = 2);
select setval(pg_get_serial_sequence('pano_point', 'id'), (select max(id) from pano_point));

insert into smregister (smdatasetid, smdatasetname, smtablename, smparentid, smdatasettype, smrecordcount, smsrid, smleft, smright, smtop, smbottom, smlastupdatetime)
select 1, 'poi', 'poi', 0, 1, 4, 4490, 117.205, 117.30, 31.90, 31.805, now()
where not exists (select 1 from smregister where smdatasetid = 1);
insert into smregister (smdatasetid, smdatasetname, smtablename, smparentid, smdatasettype, smrecordcount, smsrid, smleft, smright, smtop, smbottom, smlastupdatetime)
select 2, 'map_fzxz_xzk', 'map_fzxz_xzk', 0, 5, 3, 4490, 117.20, 117.23, 31.83, 31.80, now()
where not exists (select 1 from smregister where smdatasetid = 2);
insert into smregister (smdatasetid, smdatasetname, smtablename, smparentid, smdatasettype, smrecordcount, smsrid, smleft, smright, smtop, smbottom, smlastupdatetime)
select 3, 'jsydgzq', 'jsydgzq', 0, 5, 4, 4490, 117.195, 117.26, 31.86, 31.795, now()
where not exists (select 1 from smregister where smdatasetid = 3);
insert into smregister (smdatasetid, smdatasetname, smtablename, smparentid, smdatasettype, smrecordcount, smsrid, smleft, smright, smtop, smbottom, smlastupdatetime)
select 4, 'cskzx', 'cskzx', 0, 5, 1, 4490, 117.215, 117.235, 31.815, 31.795, now()
where not exists (select 1 from smregister where smdatasetid = 4);

insert into smfieldinfo (smid, smdatasetid, smfieldname, smfieldcaption)
select 1, 1, 'smid', 'SmID' where not exists (select 1 from smfieldinfo where smid = 1);
insert into smfieldinfo (smid, smdatasetid, smfieldname, smfieldcaption)
select 2, 1, 'name', '名称' where not exists (select 1 from smfieldinfo where smid = 2);
insert into smfieldinfo (smid, smdatasetid, smfieldname, smfieldcaption)
select 3, 1, 'code', '编码' where not exists (select 1 from smfieldinfo where smid = 3);
insert into smfieldinfo (smid, smdatasetid, smfieldname, smfieldcaption)
select 4, 2, 'dlbm', '地类编码' where not exists (select 1 from smfieldinfo where smid = 4);
insert into smfieldinfo (smid, smdatasetid, smfieldname, smfieldcaption)
select 5, 2, 'tbmj', '图斑面积' where not exists (select 1 from smfieldinfo where smid = 5);
insert into smfieldinfo (smid, smdatasetid, smfieldname, smfieldcaption)
select 6, 3, 'gzqlxdm', '管制区类型代码' where not exists (select 1 from smfieldinfo where smid = 6);

insert into sm_register_summary (smtablename, smdatasetname, smdatasetid, smdatasettype, smalias, smcomment, smtheme, smdate, orgid, smdepartment, smrecordcount, smabbrname, smleft, smtop, smright, smbottom, smlastupdatetime, smdatatype, smprecision, smopen)
select 'poi', 'poi', 1, 1, '兴趣点', '城市兴趣点', '基础地理', '2024-01-01', 'datagovern-sample-org', '自然资源局', 4, 'POI', 117.205, 31.90, 117.30, 31.805, now(), '矢量', '1:2000', 1
where not exists (select 1 from sm_register_summary where smtablename = 'poi');
insert into sm_register_summary (smtablename, smdatasetname, smdatasetid, smdatasettype, smalias, smcomment, smtheme, smdate, orgid, smdepartment, smrecordcount, smabbrname, smleft, smtop, smright, smbottom, smlastupdatetime, smdatatype, smprecision, smopen)
select 'map_fzxz_xzk', 'map_fzxz_xzk', 2, 5, '土地利用现状', '土地利用现状图斑', '国土空间', '2024-03-01', 'datagovern-sample-org', '自然资源局', 3, 'XZK', 117.20, 31.83, 117.23, 31.80, now(), '矢量', '1:2000', 1
where not exists (select 1 from sm_register_summary where smtablename = 'map_fzxz_xzk');
insert into sm_register_summary (smtablename, smdatasetname, smdatasetid, smdatasettype, smalias, smcomment, smtheme, smdate, orgid, smdepartment, smrecordcount, smabbrname, smleft, smtop, smright, smbottom, smlastupdatetime, smdatatype, smprecision, smopen)
select 'jsydgzq', 'jsydgzq', 3, 5, '建设用地管制区', '建设用地管制分区', '国土空间', '2024-06-01', 'datagovern-sample-org', '自然资源局', 4, 'GZQ', 117.195, 31.86, 117.26, 31.795, now(), '矢量', '1:2000', 1
where not exists (select 1 from sm_register_summary where smtablename = 'jsydgzq');

insert into pg_class_summary (relname, relnatts)
select 'poi', 4 where not exists (select 1 from pg_class_summary where relname = 'poi');
insert into pg_class_summary (relname, relnatts)
select 'map_fzxz_xzk', 5 where not exists (select 1 from pg_class_summary where relname = 'map_fzxz_xzk');
insert into pg_class_summary (relname, relnatts)
select 'jsydgzq', 4 where not exists (select 1 from pg_class_summary where relname = 'jsydgzq');
