/*
 * Keeps uploaded files on local disk and tracks each one, or each folder, as a Storage record held
 * in a parent/children tree. Storage records are read and written through StorageManager. Uploads
 * pick a target directory from LocalProperties and the file size, save the bytes, and then create
 * the record. Deletes walk each subtree and remove disk files before records. Single files are
 * served as URL resources. Folders, videos and multi-item selections are first copied into a UUID
 * work folder under ZIP, zipped, read into memory, and then the work folder is removed. The class
 * default is a read-only transaction, and each mutating method overrides it with a writable
 * @Transactional.
 */
package cn.syvatec.ias.basic.service.impl;

import cn.syvatec.ias.basic.domain.dto.LogDto;
import cn.syvatec.ias.basic.domain.dto.StorageDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;
import cn.syvatec.ias.basic.domain.enums.FileType;
import cn.syvatec.ias.basic.domain.enums.LocalStorageMode;
import cn.syvatec.ias.basic.exception.StorageException;
import cn.syvatec.ias.basic.manage.StorageManager;
import cn.syvatec.ias.basic.model.builder.StorageBuilder;
import cn.syvatec.ias.basic.model.entity.Storage;
import cn.syvatec.ias.basic.property.LocalProperties;
import cn.syvatec.ias.basic.service.LogService;
import cn.syvatec.ias.basic.service.StorageService;
import cn.syvatec.ias.basic.utils.BaseUtils;
import cn.syvatec.ias.basic.utils.FileUtil;
import cn.syvatec.ias.basic.utils.SyvatecConstants;
import cn.syvatec.ias.basic.utils.Word2PdfUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URLEncoder;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.core.io.Resource;
import org.springframework.core.io.UrlResource;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * 存储服务
 *
 */
@Service
@Transactional(readOnly = true)
public class StorageServiceImpl implements StorageService {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Base directory for temporary zip work folders; each download builds its own random UUID
     * subfolder beneath it, so concurrent downloads do not share files.
     */
    private final String ZIP = "/zip";

    /**
     * Extensions accepted by uploadLimitFile, all lowercase and compared exactly with the
     * extension part returned by BaseUtils.parseExtension.
     */
    private final List<String> suffixPermit = new ArrayList<String>(Arrays.asList(
            "pdf","doc","docx","xls","xlsx","txt","jpg","gif","jpeg","zip","rar","7z","png"));

    @Autowired
    private StorageManager storageManager;

    @Autowired
    private LocalProperties localProperties;

    @Autowired
    private LogService logService;

    /**
     * Runs every removal in one writable transaction; a null or empty list does nothing, and ids
     * that find no record are skipped.
     */
    @Override
    @Transactional
    public  void delete(List<String> ids){
        if( CollectionUtils.isEmpty( ids )){
            return;
        }

        for (String id : ids) {
            delete( id );
        }
    }

    /**
     * Removes one node: its children first, recursively, so the whole subtree goes before the node
     * itself; then the node's disk file, then its record.
     */
    private  void delete(String id){
        Storage storage = storageManager.findById( id );
        if( null == storage ){
            return;
        }

        deleteChildren(storage);
        delete( storage );

        storageManager.delete( storage );
    }

    /**
     * Removes only the file on disk; records without a path, such as folders made by createFolder,
     * return early and leave nothing to delete.
     */
    private void delete(Storage storage) {
        String filePath = storage.getPath();
        if( StringUtils.isEmpty( filePath )){
            return;
        }

        File file = new File( filePath );
        if(file.exists()){
            file.delete();
        }
    }

    /**
     * Each child is re-fetched and removed by id through delete(String), so the recursion depth
     * follows the depth of the folder tree.
     */
    private void deleteChildren(Storage storage) {
        List<Storage> storages = storage.getChildren();
        if( CollectionUtils.isEmpty( storages )){
            return;
        }

        for (Storage temp : storages) {
            delete( temp.getId() );
        }
    }

    /**
     * Every record found for the business id is removed together with its subtree; an empty result
     * leaves nothing to do.
     */
    @Override
    @Transactional
    public void deleteByBusinessId(String businessId) {
        List<Storage> storages = storageManager.findByBusinessId(businessId);
        if(CollectionUtils.isEmpty(storages)){
            return;
        }

        for (Storage storage : storages) {
            delete( storage.getId() );
        }
    }

    /**
     * Files are stored in array order, and the returned list has one DTO per file in the same
     * order; a null array fails at files.length.
     */
    @Override
    @Transactional
    public List<StorageDto> uploadFile(MultipartFile[] files, String parentId, String username, String businessId) {
        List<StorageDto> dtos = new ArrayList<>();

        for (int i = 0; i < files.length; i++) {
            dtos.add( store( files[i] , parentId , username , businessId));
        }

        return dtos;
    }

    @Override
    @Transactional
    public StorageDto uploadFile(MultipartFile file, String parentId, String username, String businessId) {
        return store( file , parentId , username , businessId);
    }

    /**
     * A name with no dot is rejected outright. Otherwise array[1] is used as the extension, since
     * generateStorageName rebuilds names as array[0] + "_" + random + "." + array[1]. For example,
     * "notes" fails the dot check, and "a.exe" fails the list check.
     */
    @Override
    @Transactional
    public StorageDto uploadLimitFile(MultipartFile file, String parentId, String username, String businessId) {
        String fileName = file.getOriginalFilename();
        if(!fileName.contains(".")){
            throw new StorageException("只能上传pdf、doc、docx、xls、xlsx、txt、jpg、gif、jpeg、rar、zip、7z等格式的文件");
        }

        String[] array = BaseUtils.parseExtension(fileName);
        if(!suffixPermit.contains(array[1])){
            throw  new StorageException("只能上传pdf、doc、docx、xls、xlsx、txt、jpg、gif、jpeg、rar、zip、7z等格式的文件");
        }
        return store( file , parentId , username , businessId);
    }

    /**
     * Validates the file, resolves the optional parent, saves the bytes, then records the absolute
     * saved path.
     */
    private StorageDto store(MultipartFile file ,String parentId , String username , String businessId) {
        if( file == null ){
            throw new StorageException("failed to store empty file");
        }

        // An empty parentId makes a top-level record; a parentId that findById does not resolve
        // also leaves parent null.
        Storage parent = null;
        if( !StringUtils.isEmpty( parentId )){
            parent = storageManager.findById( parentId );
        }

        // The directory comes from the configured storage mode and the file size. Any failure
        // here, including the invalid-name check in resolveInLocation, is rewrapped with the
        // original file name.
        try {
            Path path = saveFile(FileUtil.getCurrentModeStoragePath( localProperties ,
                    LocalStorageMode.enumOfValue(localProperties.getMode()) , file.getSize() ), file);

            Storage s = storageManager.create( file , parent , username , businessId , path.toAbsolutePath().toString());
            return StorageBuilder.toSimpleDto( s );
        }catch (Exception e){
            throw new StorageException("failed to store file "+file.getOriginalFilename() , e);
        }
    }

    /**
     * Creates the target directory and keeps the uploaded name when it is free. On a clash it
     * switches to a randomised name, so an existing file is not replaced. For example, an existing
     * "a.pdf" leads to "a_" plus 10 random lowercase characters plus ".pdf".
     */
    private Path saveFile(String path, MultipartFile file) throws IOException {
        Path location = Paths.get( path );
        FileUtil.createDir( location );
        Path loc = resolveInLocation( location , file.getOriginalFilename() );

        String[] array;
        if(Files.exists(loc)){
            array = BaseUtils.parseExtension(file.getOriginalFilename());
            loc = resolveInLocation( location , generateStorageName(loc,array) );
        }

        // Files.copy is called without REPLACE_EXISTING, so it throws if the chosen name appears
        // before the copy; the try-with-resources closes the upload stream in all cases.
        try (InputStream in = file.getInputStream()) {
            Files.copy( in , loc );
        }
        return loc;
    }

    /**
     * Both paths are normalised before comparison, so ".." segments are folded first.
     * Path.startsWith compares whole name elements. For base /data/s, "../x" becomes /data/x and
     * is rejected, a name that normalises to the base itself is rejected, and "x" gives /data/s/x.
     */
    private Path resolveInLocation(Path location, String name) {
        Path base = location.toAbsolutePath().normalize();
        Path resolved = base.resolve( name ).normalize();
        if( !resolved.startsWith( base ) || resolved.equals( base )){
            throw new StorageException("invalid file name: " + name);
        }
        return resolved;
    }

    /**
     * Keeps drawing a fresh 10-character random suffix, recursing while location.resolve(rename)
     * names an existing file, and returns only the file name, not a path.
     */
    private String generateStorageName(Path location , String[] array){
        String rename = array[0]+"_"+BaseUtils.getRandomLower(10)+"."+array[1];
        Path loc = location.resolve(rename);
        if(Files.exists(loc)){
            return generateStorageName(location, array);
        }
        return rename;
    }

    /**
     * Folders and videos are zipped before sending. Every other file type is logged as a download
     * audit entry, with the user taken from the request attribute "username", and then sent as an
     * attachment.
     */
    @Override
    public ResponseEntity download(String id, HttpServletRequest request){
        Storage storage = storageManager.findById( id );
        if( null == storage ){
            throw new StorageException("未发现编号["+id+"]文件或文件夹");
        }

        if( storage.getFileType() == FileType.FOLDER.intValue() ){
            return downloadFolder( storage );
        }else if(storage.getFileType() == FileType.VIDEO.intValue()){
            return downloadVideo( storage );
        }else{
            LogDto logDto = new LogDto();
            logDto.setEvent("数据下载");
            logDto.setTarget(storage.getName());
            logDto.setUsername((String) request.getAttribute("username"));
            logDto.setIp(request.getRemoteAddr());
            logDto.setRequestUrl(request.getRequestURL().toString());
            logDto.setDescription("下载数据资源");
            logService.save(logDto);
            return downloadFile( storage , true );
        }
    }

    /**
     * 下载多媒体文件
     * @param storage 存储
     * @return
     */
    private ResponseEntity downloadVideo(Storage storage) {
        // The single file is wrapped in a work folder and sent through the same zip path that
        // folders use.
        String writeFolder = writeVideo(storage);
        return zipFile(writeFolder , storage);
    }

    private String writeVideo(Storage storage) {
        // Layout is <ZIP resolved absolute>/<uuid>/<name>/<name>: the UUID folder is returned for
        // zipping and later deletion, and the inner folder carries the storage name.
        String writePath = Paths.get(ZIP).toAbsolutePath().toString()+File.separator+UUID.randomUUID();
        File writeFolder = new File(writePath);
        writeFolder.mkdirs();
        try {
            Path location = Paths.get(writePath);
            if (!Files.exists(location)) {
                Files.createDirectory(location);
            }

            String nextFolder = writePath + File.separator + storage.getName();
            location = Paths.get(nextFolder);
            if (!Files.exists(location)) {
                Files.createDirectory(location);
            }
            writeDocument(storage, location);
        }catch(IOException e){
            throw new StorageException("fail to write temporary folder: "+storage.getName());
        }
        return writePath;
    }

    /**
     * Reads the whole stored file into memory and writes it, under the storage name, into the
     * given folder. A missing source file is skipped, which can leave the folder empty.
     */
    private void writeDocument(Storage storage, Path location) throws IOException {
        byte[] buff = null;
        Path currentLoc = Paths.get(storage.getPath());
        if( Files.exists( currentLoc )){
            buff = Files.readAllBytes( currentLoc );
        }
        if( buff != null ){
            Path loc = location.resolve( storage.getName() );
            Files.write(loc , buff);
        }
    }

    /**
     * 下载文件夹
     * @param storage 存储
     * @return
     */
    private ResponseEntity downloadFolder(Storage storage) {
        // writeFolder builds the directory tree on disk, and zipFile packs it, answers, and
        // removes the work folder.
        String writeFolder = writeFolder(storage);
        return zipFile(writeFolder , storage);
    }

    private String writeFolder(Storage storage){
        // Each call gets its own UUID folder under ZIP, and writeFiles fills it with the folder's
        // contents.
        String writePath = Paths.get(ZIP).toAbsolutePath().toString()+File.separator+UUID.randomUUID();
        File writeFolder = new File(writePath);
        writeFolder.mkdirs();
        try {
            writeFiles(storage, writePath);
        }catch(IOException e){
            throw new StorageException("fail to write temporary folder: "+storage.getName());
        }
        return writePath;
    }

    /**
     * Mirrors a Storage subtree on disk. For example, folder "A" holding file "b.txt" and
     * subfolder "C" yields <folder>/A/b.txt and an empty <folder>/A/C. Folder names go through
     * resolveInLocation so they stay inside the current folder.
     */
    private void writeFiles(Storage storage, String folder) throws IOException {
        Path location = Paths.get(folder);
        if( !Files.exists( location )){
            Files.createDirectory( location );
        }

        if( storage.getFileType() == FileType.FOLDER.intValue() ){
            location = resolveInLocation( location , storage.getName() );
            String nextFolder = location.toString();
            if (!Files.exists(location)) {
                Files.createDirectory(location);
            }

            List<Storage> children = storage.getChildren();
            // An empty folder still produces its directory before returning, so it appears in the
            // zip.
            if( CollectionUtils.isEmpty( children )){
                return;
            }

            for (Storage temp : children) {
                writeFiles(temp , nextFolder);
            }
        }else{
            writeDocument(storage, location);
        }
    }

    /**
     * FileUtil.commonZip returns null when there is nothing to zip. On that result or on an
     * IOException the work folder is deleted before throwing; on success zip2ResponseEntity
     * removes it.
     */
    private ResponseEntity zipFile(String writeFolder , Storage storage) {
        String zipPath = null;
        try {
            zipPath = FileUtil.commonZip(writeFolder, storage.getName());
        } catch (IOException e) {
            deleteAllFiles(Paths.get(writeFolder));
            throw new StorageException("fail to zip the files of the path "+writeFolder);
        }

        if( zipPath == null ){
            deleteAllFiles(Paths.get(writeFolder));
            throw new StorageException("fail to zip the files as the directory is empty,"+writeFolder);
        }
        return zip2ResponseEntity(storage, zipPath, writeFolder);
    }

    /**
     * Shared by zipFile and zipDownload; zipDownload passes null, and a blank Storage then stands
     * in. createAt defaults to now because getBodyBuilder needs it for Last-Modified.
     */
    private ResponseEntity zip2ResponseEntity(Storage storage, String zipPath, String writeFolder) {
        if( storage == null ){
            storage = new Storage();
        }
        if( storage.getCreateAt() == null ){
            storage.setCreateAt( new Date() );
        }

        Path zipFile = Paths.get(zipPath);

        boolean isEmpty = true;
        byte[] bytes = null;
        // The zip is read fully into a byte array, and the passed Storage is overwritten with the
        // zip's name, size and content type to drive the response headers.
        if(Files.exists(zipFile)){
            isEmpty = false;
            try {
                bytes = Files.readAllBytes(zipFile);
            } catch (IOException e) {
                throw new StorageException("fail to read bytes of the zip file: "+zipFile.toFile().getName());
            }
            storage.setName(zipFile.toFile().getName());
            storage.setFileSize( bytes.length );
            storage.setContentType("application/zip");
        }

        // Cleanup runs before the response is built; the body is an in-memory byte array, so the
        // response does not depend on the deleted files.
        Path folder = Paths.get( writeFolder );
        deleteAllFiles(folder);

        if( !isEmpty ){
            return getBodyBuilder( storage , true ).body( bytes );
        }

        // Reached when the zip file does not exist: an empty 204 answer instead of an error.
        return ResponseEntity.noContent().build();
    }

    /**
     * Walks the tree post-order, deleting each file when visited and each directory after its
     * contents. A path that does not exist is a no-op, and any delete error stops the walk and is
     * rethrown.
     */
    private void deleteAllFiles(Path path){
        if( !Files.exists( path )){
            return;
        }

        SimpleFileVisitor<Path> visitor = new SimpleFileVisitor<Path>(){

            @Override
            public FileVisitResult visitFile(Path file, BasicFileAttributes attrs)
                    throws IOException {
                logger.info("delete file: " + file.toString());
                Files.delete(file);
                return FileVisitResult.CONTINUE;
            }

            @Override
            public FileVisitResult postVisitDirectory(Path dir, IOException exc)
                    throws IOException {
                Files.delete(dir);
                logger.info("delete dir: " + dir.toString());
                return FileVisitResult.CONTINUE;
            }
        };

        try {
            Files.walkFileTree(path, visitor);
        }catch(IOException e){
            throw new StorageException("fail to delete temporary folder: "+path.toFile().getAbsolutePath());
        }
    }

    private ResponseEntity downloadFile(Storage storage , boolean isAttachment) {
        try {
            Resource resource = null;
            if( StringUtils.isEmpty(storage.getPath())){
                throw new StorageException("the storage path is empty");
            }

            if((storage.getPath().indexOf("http://") == 0) || (storage.getPath().indexOf("https://") == 0)) {
                resource = new UrlResource(storage.getPath());
            } else {
                resource = new UrlResource(Paths.get(storage.getPath()).toUri());
            }
            if( resource.exists() && resource.isReadable() ){
                return getBodyBuilder(storage , isAttachment).body(resource);
            }else{
               logger.info("can't find storage file [{}]" , resource.getFilename() );
               return ResponseEntity.noContent().build();
            }
        } catch (MalformedURLException e) {
            throw new StorageException("the storage path is malformed: "+storage.getName());
        }

    }

    /**
     * Builds a 200 response: the name is URL-encoded as UTF-8, so "a b.pdf" becomes "a+b.pdf", and
     * the "attachment; " prefix is present only when isAttachment is true. createAt, fileSize and
     * contentType must all be set, or building the headers fails.
     */
    private ResponseEntity.BodyBuilder getBodyBuilder(Storage storage, boolean isAttachment ) {
        try {
            return ResponseEntity.ok()
                    .header(HttpHeaders.CONTENT_DISPOSITION, (isAttachment ? "attachment; " : "") + "filename=\"" + URLEncoder.encode(storage.getName(), "UTF-8") + "\"")
                    .lastModified(storage.getCreateAt().getTime())
                    .contentLength(storage.getFileSize())
                    .contentType(MediaType.parseMediaType(storage.getContentType()));
        }catch (UnsupportedEncodingException e){
            throw new StorageException("fail to generate bodyBuilder due to storage name encoding: "+storage.getName());
        }
    }

    /**
     * The client page is 1-based and Spring's is 0-based: page 1 with limit 10 becomes
     * PageRequest.of(0, 10). Page 0 gives -1, which PageRequest rejects.
     */
    @Override
    public LayPage<StorageDto> findBusinessRoot(LayPageable layPageable , String businessId) {
        Pageable pageable = PageRequest.of( layPageable.getPage() - 1 , layPageable.getLimit() );
        Page<Storage> page = storageManager.findBusinessRoot( pageable , businessId );
        return new LayPage( page.getTotalElements() , StorageBuilder.toDtos( page.getContent() ) );
    }

    /**
     * Same 1-based to 0-based page shift as findBusinessRoot, applied to the direct children of
     * the node id.
     */
    @Override
    public LayPage<StorageDto> findChildren(LayPageable layPageable, String id) {
        Pageable pageable = PageRequest.of( layPageable.getPage() - 1 , layPageable.getLimit() );
        Page<Storage> page = storageManager.findChildren( pageable , id );
        return new LayPage( page.getTotalElements() , StorageBuilder.toDtos( page.getContent() ) );
    }

    /**
     * Returns the breadcrumb from the node up to its root, node first; an empty id returns an
     * empty list. The id must find a record, because getPath reads its parent.
     */
    @Override
    public List<StorageDto> getNodePath(String id) {
        List<StorageDto> paths = new ArrayList<>();
        if( StringUtils.isEmpty( id )){
            return paths;
        }

        Storage storage = storageManager.findById( id );
        getPath( paths , storage );
        return paths;
    }

    /**
     * Recurses through parents. The root entry always gets id "" and the name "全部文件" in place of
     * its own values. For example, B in R > A > B gives [B, A, ("", 全部文件)].
     */
    private void getPath(List<StorageDto> paths , Storage storage){
        StorageDto storageDto = new StorageDto();
        storageDto.setId( storage.getParent() == null ? "" : storage.getId() );
        storageDto.setName( storage.getParent() == null ? "全部文件" : storage.getName() );
        paths.add( storageDto );

        if( storage.getParent() == null ){
            return;
        }
        getPath( paths , storage.getParent() );
    }

    /**
     * Writes every selected item into one work folder, zips it under a derived name, and returns
     * the bytes; the work folder is deleted afterwards by zip2ResponseEntity.
     */
    @Override
    public ResponseEntity zipDownload(List<String> ids) {
        if( CollectionUtils.isEmpty( ids )){
            throw new StorageException( "ids is empty" );
        }
        String writePath = getZipWritePath();

        String zipName = getZipFileName( ids , null);

        String zipPath = zipFiles(ids, writePath, zipName);
        return zip2ResponseEntity(null, zipPath, writePath);
    }

    /**
     * 获取zip文件的写入目录
     * @return
     */
    private String getZipWritePath() {
        // ZIP plus separator plus a random UUID, resolved to an absolute path after the directory
        // is created.
        Path tempPath = Paths.get(ZIP.concat( File.separator ).concat(UUID.randomUUID()+""));
        try { FileUtil.createDir( tempPath); } catch (IOException e) {
            throw new StorageException( "fail to create directory: " + tempPath.toAbsolutePath().toString() );
        }
        
        String writePath = tempPath.toAbsolutePath().toString();
        return writePath;
    }

    /**
     * 获取zip文件名
     * @param ids
     * @param zipFileName
     * @return
     */
    private String getZipFileName(Collection<String> ids , String zipFileName){
        String zipName = "";
        if( StringUtils.isEmpty( zipFileName ) ){
            // The loop leaves the last id of the collection's iteration order, and that storage's
            // name plus "等" becomes the zip name; for example "报告" gives "报告等". A non-empty
            // zipFileName is used unchanged.
            String firstId = "";
            for (String id : ids) {
                firstId = id;
            }

            Storage firstStorage = storageManager.findById( firstId );
            zipName = firstStorage.getName().concat("等");
        }else{
            zipName = zipFileName;
        }

        return zipName;
    }


    /**
     * 压缩文件
     * @param ids
     * @param writePath
     * @param zipName
     * @return
     */
    private String zipFiles(Collection<String> ids, String writePath, String zipName){
        // Items are written side by side at the top of writePath. Top-level folders with the same
        // name merge, since an existing directory is reused, and same-named files overwrite one
        // another, since Files.write truncates.
        ids.stream().forEach(id -> {
            Storage storage = storageManager.findById( id );
            try {
                writeFiles( storage , writePath );
            } catch (IOException e1) {
                throw new StorageException( "fail to write temporary file "+storage.getName()+" to "+writePath );
            }
        });

        // Unlike zipFile, these failure paths throw without deleting writePath first.
        String zipPath = null;
        try {
            zipPath = FileUtil.commonZip( writePath ,  zipName );
        } catch (IOException e) {
            throw new StorageException("fail to zip the files of the path "+writePath);
        }

        if( zipPath == null ){
            throw new StorageException("fail to zip the files as the directory is empty,"+writePath);
        }

        return zipPath;
    }

    /**
     * Looks up the parent record and lets StorageManager decide whether that name is already used
     * under it.
     */
    @Override
    public Boolean checkExist(String parentId, String name) {
        Storage storage = storageManager.findById( parentId );
        return storageManager.validateExist( storage , name );
    }

    /**
     * Creates a folder record with no disk path, so later deletes skip the file step. The business
     * id is inherited from the parent, and the name is not checked for duplicates here; checkExist
     * is the separate query.
     */
    @Override
    @Transactional
    public void createFolder(String parentId, String name, String username) {
        Storage parent = null;
        if( !StringUtils.isEmpty( parentId )){
            parent = storageManager.findById( parentId );
        }

        Storage storage = new Storage();
        storage.setName( name );
        storage.setParent( parent );
        storage.setBusinessId( parent == null ? null : parent.getBusinessId() );
        storage.setFileType( FileType.FOLDER.intValue() );
        storage.setOwner( username );

        storageManager.save( storage );
    }

    /**
     * Idempotent: returns the business's existing parentless root, or creates one named after the
     * business id when none exists.
     */
    @Override
    @Transactional
    public StorageDto initParent(String businessId, String username) {
        Storage storage = storageManager.findByParentNullAndBusinessId(businessId);
        if(storage == null){
            storage = new Storage();
            storage.setName( businessId );
            storage.setBusinessId( businessId );
            storage.setFileType( FileType.FOLDER.intValue() );
            storage.setOwner( username );
            storageManager.save( storage );
        }
        return StorageBuilder.toSimpleDto( storage );
    }

    @Override
    public StorageDto findById(String id) {
        return StorageBuilder.toSimpleDto( storageManager.findById( id ) );
    }

    @Override
    public List<StorageDto> findByBusinessId(String businessId) {
        return StorageBuilder.toDtos( storageManager.findByBusinessId( businessId ));
    }

    @Override
    public String showImageBase64(String id) {
        Storage storage = storageManager.findById( id );
        try {
            Path path = Paths.get(storage.getPath());
            byte[] bytes = Files.readAllBytes(path);

            // MIME Base64 breaks the text into 76-character lines separated by '\n'. The data-URI
            // prefix always says image/png, whatever the stored type, and has a space after the
            // comma.
            String base64 = java.util.Base64.getMimeEncoder(76, new byte[]{'\n'}).encodeToString(bytes);
            return "data:image/png;base64, " + base64;
        }catch(IOException e){
            throw new StorageException( e );
        }
    }

    /**
     * Same lookup as download, but sent inline without "attachment;" and without an audit log
     * entry.
     */
    @Override
    public ResponseEntity show(String id) {
        Storage storage = storageManager.findById( id );
        if( null == storage ){
            throw new StorageException("未发现编号["+id+"]的文件");
        }else{
            return downloadFile( storage , false );
        }
    }

    /**
     * Converts the stored document to a PDF under a random name in the current storage directory.
     * It then loads the PDF into memory, returns it inline, and deletes the PDF file in the
     * finally block.
     */
    @Override
    public ResponseEntity convert2Pdf(String id) {
        Storage storage = storageManager.findById( id );

        InputStream source = null;
        OutputStream target = null;
        Path path = null;
        UrlResource resource = null;
        String pdfName = UUID.randomUUID()+".pdf";

        try{
            source = new FileInputStream( storage.getPath() );
            // For a freshly opened file stream this is the byte count still to read, so an empty
            // source file answers 204 with no conversion.
            if( source.available() == 0 ){
                return ResponseEntity.noContent().build();
            }

            String pdfPath = FileUtil.getCurrentModeStoragePath(localProperties ,
                    LocalStorageMode.enumOfValue(localProperties.getMode()) , storage.getFileSize());

            path = Paths.get(pdfPath);
            FileUtil.createDir( path );
            // The path is built from the directory plus a UUID-based name, so the temporary PDF
            // does not clash with stored files.
            pdfPath = pdfPath.concat(File.separator).concat(pdfName);

            path = Paths.get(pdfPath);
            target = new FileOutputStream(pdfPath);
            resource = new UrlResource(path.toUri());
            Word2PdfUtils.word2Pdf( source , target);
        }catch (Exception e){
            // On a conversion failure the partly written PDF is closed before it is deleted, then
            // the original error is rethrown.
            try{
                if(resource != null && resource.exists()){
                    target.close();
                    Files.delete( path );
                }
            }catch(IOException closeException){
                throw new StorageException( closeException );
            }

            throw new StorageException( e );
        }finally{
            try{
                if(source != null){
                    source.close();
                }

                if (target != null){
                    target.close();
                }
            }catch(IOException closeException){
                throw new StorageException( closeException );
            }
        }

        InputStream inputStream = null;
        try {
            if(resource != null){
                inputStream = resource.getInputStream();
                // The PDF is copied into a ByteArrayResource before the finally block deletes the
                // file, so the response body stays readable afterwards.
                ByteArrayResource byteArrayResource = new ByteArrayResource(BaseUtils.toByteArray(inputStream));
                if(resource.exists() && resource.isReadable()){
                    return ResponseEntity.ok()
                            .header(HttpHeaders.CONTENT_DISPOSITION, "filename=\"" + URLEncoder.encode(
                                    pdfName , "utf-8") + "\"")
                            .contentType(MediaType.parseMediaType("application/pdf"))
                            .body(byteArrayResource);
                }else{
                    logger.info("convert to pdf error");
                    return ResponseEntity.noContent().build();
                }
            }
        } catch(Exception e) {
            throw new StorageException(e);
        }finally{
            try{
                if( inputStream != null ){
                    inputStream.close();
                }
                if(resource != null && resource.exists()){
                    Files.delete( path );
                }
            }catch(IOException closeException){
                throw new StorageException( closeException );
            }
        }

        // Reached only when no resource was created; every failure before this point has already
        // thrown.
        return ResponseEntity.noContent().build();
    }

    @Override
    public LayPage<StorageDto> findByFileType(LayPageable layPageable, String fileType) {
        Integer commonFileMarkCode = SyvatecConstants.COMMON_FILE_MARK;
        Pageable pageable = PageRequest.of( layPageable.getPage() - 1 , layPageable.getLimit() );
        // Maps "img", "doc", "video", "audio" and "other" to their SyvatecConstants codes; any
        // other string keeps code 1, and a null fileType throws at equals.
        Integer fileTypeCode = 1;
        if(fileType.equals("img")){
            fileTypeCode = SyvatecConstants.FILE_IMAGE;
        }else if(fileType.equals("doc")){
            fileTypeCode = SyvatecConstants.FILE_DOC;
        }else if(fileType.equals("video")){
            fileTypeCode = SyvatecConstants.FILE_VIDEO;
        }else if(fileType.equals("audio")){
            fileTypeCode = SyvatecConstants.FILE_AUDIO;
        }else if(fileType.equals("other")){
            fileTypeCode = SyvatecConstants.FILE_OTHER;
        }
        Page<Storage> page = storageManager.findByFileType(pageable,fileTypeCode);
        return new LayPage( page.getTotalElements() , StorageBuilder.toDtos( page.getContent() ) );
    }
}
