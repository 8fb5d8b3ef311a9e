-- 数据治理的注册汇总表（datagovern-service 的脚本也会建它）；basic-service 的“注册表所属机构”查询要连接它
create table if not exists sm_register_summary (
    smtablename varchar(255),
    smdatasetname varchar(255),
    smdatasetid integer,
    smdatasettype integer,
    smalias varchar(255),
    smcomment varchar(2000),
    smtheme varchar(255),
    smdate timestamp,
    orgid varchar(255),
    smdepartment varchar(255),
    smrecordcount integer,
    smabbrname varchar(255),
    smleft double precision,
    smtop double precision,
    smright double precision,
    smbottom double precision,
    smlastupdatetime timestamp,
    smdatatype varchar(255),
    smprecision varchar(255),
    smopen integer
);

-- 空库所需的初始数据；只在缺少时插入
insert into basic_system_config (id, name, login_title, login_logo, login_background, copyright, login_success_url, syn_logout)
select 'system-config', '地理资源应用门户', '地理资源应用门户', '/image/logo.png', '', '©2018 版权所有 Example Corp', 'http://localhost:8084/web/hello', 1
where not exists (select 1 from basic_system_config);

insert into basic_role (id, code, name, enabled, create_at)
select 'role-admin', 'admin', 'admin', 1, now()
where not exists (select 1 from basic_role where code = 'admin');

insert into basic_role (id, code, name, enabled, create_at)
select 'role-public', 'public', 'public', 1, now()
where not exists (select 1 from basic_role where code = 'public');

-- admin / admin123
insert into basic_user (id, username, password, alias, enabled, locked, failing_time, create_at, update_at)
select 'user-admin', 'admin', '0734ad06f67a3ce28feb8a9cc1ec3d370d4dbf00996348e3ff5d0f7c4830c9f12abccb57896aea6f', '管理员', 1, 0, 0, now(), now()
where not exists (select 1 from basic_user where username = 'admin');

insert into basic_user_role_ref (user_id, role_id)
select u.id, r.id from basic_user u, basic_role r
where u.username = 'admin' and r.code = 'admin'
  and not exists (select 1 from basic_user_role_ref x where x.user_id = u.id and x.role_id = r.id);
