<!DOCTYPE html>
<html lang="zh-CN">
<head>
    <meta charset="UTF-8">
    <title>附件管理</title>
</head>
<body>
<#-- limit 为 1 时只读（/attachment/limit/{businessId}），文件存放在基础服务 -->
<h3>附件管理</h3>
<div id="attachment"
     data-context-path="${contextPath!""}"
     data-username="${username!""}"
     data-business-id="${businessId}"
     data-parent-id="${parentId!""}"
     data-limit="${limit}"
     data-basic-server="${basicServer!""}">
    <p>业务编号：${businessId}</p>
    <#if limit == 1>
    <p>只读模式，文件服务：${basicServer!""}</p>
    <#else>
    <p>当前用户：${username!""}</p>
    </#if>
</div>
</body>
</html>
