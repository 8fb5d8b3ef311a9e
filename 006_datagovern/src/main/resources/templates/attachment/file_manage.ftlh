<!DOCTYPE html>
<html lang="zh-CN">
<head>
    <meta charset="UTF-8">
    <title>附件管理</title>
</head>
<body>
<#-- 文件存放在基础服务：列表由 AttachmentController 取得，上传、下载直接访问基础服务；
     limit 为 1 时（/attachment/limit/{businessId}）经基础服务的限定类型上传 -->
<#assign page = contextPath + "/attachment/" + (limit == 1)?then("limit/", "") + businessId>
<h3>附件管理</h3>
<p>业务编号：${businessId}<#if parentId?has_content>（<a href="${page}">返回根目录</a>）</#if></p>
<table id="files">
    <tr><th>名称</th><th>大小</th><th>上传人</th><th>上传时间</th><th></th></tr>
    <#list files as file>
    <tr>
        <#if file.fileType == 0>
        <td><a href="${page}?parentId=${file.id}">${file.name}</a></td><td></td>
        <#else>
        <td>${file.name}</td><td>${file.fileSize}</td>
        </#if>
        <td>${file.owner!""}</td>
        <td>${(file.createAt?string("yyyy-MM-dd HH:mm:ss"))!""}</td>
        <td><#if file.fileType != 0><a href="${basicServer}/public/rest/storage/download/${file.id}">下载</a></#if></td>
    </tr>
    <#else>
    <tr><td colspan="5">暂无附件</td></tr>
    </#list>
</table>
<form id="upload" method="post" enctype="multipart/form-data"
      action="${basicServer}/public/rest/storage/upload<#if limit == 1>/limit</#if>">
    <input type="hidden" name="businessId" value="${businessId}">
    <input type="hidden" name="parentId" value="${parentId!""}">
    <input type="hidden" name="username" value="${username!""}">
    <input type="file" name="file" required>
    <button type="submit">上传</button>
</form>
<script>
    // 上传到基础服务后重新载入列表；基础服务拒绝时（如限定类型）显示其原因
    document.getElementById('upload').addEventListener('submit', function (event) {
        event.preventDefault();
        fetch(this.action, {method: 'POST', body: new FormData(this)}).then(function (response) {
            if (response.ok) {
                location.reload();
            } else {
                response.json().then(function (error) { alert(error.message || response.status); });
            }
        }).catch(function (error) { alert(error); });
    });
</script>
</body>
</html>
