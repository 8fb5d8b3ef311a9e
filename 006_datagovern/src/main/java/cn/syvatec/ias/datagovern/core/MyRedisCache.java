package cn.syvatec.ias.datagovern.core;

import javax.annotation.Resource;

import org.springframework.data.redis.core.BoundHashOperations;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Component;

/**
 * Redis 工具类
 */
@Component
public class MyRedisCache {

    /**
     * The raw template's serializers decide how hash names, keys and values are stored.
     */
    @Resource
    private RedisTemplate redisTemplate;

    /**
     * 删除一个hashName下的单个值
     *
     * @param boundHashName hash集名称
     * @param key           键名称
     */
    public Long delete(String boundHashName, String key) {
        // Returns the number of fields removed: 0 when the key was absent.
        return getHashOperations(boundHashName).delete(key);
    }

    /**
     * 获取一个hashName 某个key 的值
     *
     * @param boundHashName hash集名称
     * @param key           键名称
     */
    public <T> T get(String boundHashName, String key) {
        BoundHashOperations<String, String, T> hashOperations = getHashOperations(boundHashName);
        // Up to three round trips. null is returned both when the key is missing and when its
        // value is null.
        if (hashOperations.hasKey(key) && hashOperations.get(key) != null) {
            // Fetched again, so a concurrent change between calls can alter the result.
            return hashOperations.get(key);
        }
        return null;
    }

    /**
     * 判断一个hashName下是否存在某个键
     *
     * @param boundHashName hash集名称
     * @param key           键名称
     */
    public <T> boolean hasKey(String boundHashName, String key) {
        return getHashOperations(boundHashName).hasKey(key);
    }

    /**
     * 设置一个hashName的一个键值
     *
     * @param hashKey hash集名称
     * @param key     键名称
     * @param value   键对应的值
     */
    public <T> void set(String hashKey, String key, T value) {
        getHashOperations(hashKey).put(key, value);
    }


    /**
     * 获取redis hash操作对象
     *
     * @param boundHashName hash集名称
     * @return 对hash操作的对象
     */
    private <T> BoundHashOperations<String, String, T> getHashOperations(String boundHashName) {
        // Only binds the hash name. Nothing is sent to Redis until an operation runs.
        return redisTemplate.boundHashOps(boundHashName);
    }

}
